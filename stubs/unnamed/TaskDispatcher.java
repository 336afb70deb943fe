// Stand-in for kotlinx.coroutines' dispatcher (unreached).
package unnamed;

public interface TaskDispatcher {
    boolean isDispatchNeeded(BoundedDispatcher worker);

    void dispatch(BoundedDispatcher worker, Runnable task);
}
