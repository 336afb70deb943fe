/*
 * Runs one of two flush steps for an ExecutorHolder. Task 0 schedules a task 1 on the holder's
 * executor, and task 1 or any other id flushes the holder directly on the calling thread.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final int taskId;
    public final ExecutorHolder owner;

    public ScheduledTask(ExecutorHolder executorHolder, int i) {
        this.owner = executorHolder;
        this.taskId = i;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        ExecutorHolder executorHolder = this.owner;
        switch (i) {
            case 0:
                // Re-post the flush onto the holder's executor.
                ScheduledTask task = new ScheduledTask(executorHolder, 1);
                executorHolder.executor.execute(task);
                return;
            case 1:
                executorHolder.flush();
                return;
            default:
                executorHolder.flush();
                return;
        }
    }
}
