// Stand-in for Guava's futures internals: direct executor (unreached).
package unnamed;

import java.util.concurrent.Executor;

public enum SameThreadExecutor implements Executor {
    INSTANCE;

    /**
     * This drops the task, while Guava's direct executor runs it at once on the calling thread.
     */
    @Override
    public void execute(Runnable task) {
    }
}
