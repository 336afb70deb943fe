// Stand-in for Guava's futures internals: immediate future (unreached).
package unnamed;

public final class CompletedFuture {
    public static CompletedFuture NULL;

    public CompletedFuture(Object value) {
    }
}
