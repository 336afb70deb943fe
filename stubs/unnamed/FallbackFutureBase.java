// Stand-in for Guava's futures internals: catching future base (unreached).
package unnamed;

public final class FallbackFutureBase {
    public static int INIT_MARKER;
}
