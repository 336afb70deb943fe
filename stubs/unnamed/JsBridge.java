// Stand-in for the mobile ads SDK internal JavaScript bridge (unreached).
package unnamed;

public final class JsBridge {
    public Delegate delegate;

    public interface Delegate {
        void handle(String message, Object args);
    }
}
