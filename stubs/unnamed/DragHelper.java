// Stand-in for AndroidX's view drag helper (unreached).
package unnamed;

public interface DragHelper {
    boolean continueSettling();
}
