// Stand-in for a library pending work item (unreached).
package unnamed;

public final class PendingWork {
    public Work work;

    public interface Work {
        void execute();
    }
}
