// Stand-in for a library thread helper (unreached).
package unnamed;

public final class Toolkit {
    public Toolkit(int kind) {
    }

    public static boolean isOffMainThread() {
        return false;
    }
}
