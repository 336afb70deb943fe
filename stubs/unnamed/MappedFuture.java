// Stand-in for Guava's futures internals: transform future (unreached).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class MappedFuture implements Runnable {
    public MappedFuture(ListenableFuture input, Mapper function) {
    }

    @Override
    public void run() {
    }
}
