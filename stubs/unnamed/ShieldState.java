/* Stand-in for Guava's rejection-propagating executor wrapper (unreached): keeps the executor. */
package unnamed;

import java.util.concurrent.Executor;

public final class ShieldState {
    /**
     * This returns the executor unwrapped, while Guava's wrapper fails the future when the
     * executor rejects a task.
     */
    public static Executor wrapExecutor(Executor executor, Object future) {
        return executor;
    }
}
