// Stand-in for a library sequential executor (unreached).
package unnamed;

public class SequentialExecutor {
    public Object lock;

    public void scheduleNext() {
    }
}
