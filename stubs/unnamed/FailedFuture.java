// Stand-in for Guava's futures internals: immediate failed future (unreached).
package unnamed;

public final class FailedFuture {
    public void setFailure(Throwable t) {
    }
}
