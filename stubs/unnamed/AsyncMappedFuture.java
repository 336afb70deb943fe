// Stand-in for Guava's futures internals: async transform future (unreached).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncMappedFuture implements Runnable {
    public AsyncMappedFuture(ListenableFuture input, AsyncMapper function) {
    }

    @Override
    public void run() {
    }
}
