// Stand-in for Guava's futures internals: catching future (unreached).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FallbackFuture implements Runnable {
    public FallbackFuture(ListenableFuture input, Class exceptionType, Mapper fallback) {
    }

    @Override
    public void run() {
    }
}
