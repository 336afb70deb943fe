// Stand-in for Guava's futures internals: non-cancellation-propagating future (unreached).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class NonCancellingFuture extends AbstractFuture<Object> implements Runnable {
    public ListenableFuture delegate;

    /**
     * This does nothing, while Guava's copies the delegate's result into this future.
     */
    @Override
    public void run() {
    }
}
