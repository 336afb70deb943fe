// Stand-in for a library event bus event (unreached).
package unnamed;

public interface Event {
}
