// Stand-in for Guava's futures internals: fast failure access (unreached).
package unnamed;

public interface FailureAwareFuture {
    Throwable fastFailure();
}
