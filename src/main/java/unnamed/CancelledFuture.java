/*
 * A future that is cancelled as soon as it is built, plus an optional shared instance.
 */
package unnamed;

public final class CancelledFuture extends FutureBase {
    /**
     * The shared instance exists only while cancellation causes are disabled; otherwise this field
     * is null and callers must build their own.
     */
    public static final CancelledFuture cancelled = FutureFlags.cancellationCausesEnabled ? null : new CancelledFuture();

    public CancelledFuture() {
        // Cancelling with false asks for no interruption, since nothing is running yet.
        cancel(false);
    }
}
