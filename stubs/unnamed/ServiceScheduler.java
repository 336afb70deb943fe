// Stand-in for a library service scheduler (unreached).
package unnamed;

public interface ServiceScheduler {
    void checkState();

    TaskHandler getHandler();

    interface TaskHandler {
        void postTask(Runnable task);
    }
}
