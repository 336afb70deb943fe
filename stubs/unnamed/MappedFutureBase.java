// Stand-in for Guava's futures internals: transform future base (unreached).
package unnamed;

public final class MappedFutureBase {
    public static int INIT_MARKER;
}
