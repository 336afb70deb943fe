// Stand-in for the mobile ads SDK internal paired task (unreached).
package unnamed;

public final class PairedTask implements Runnable {
    public PairedTask(int kind, RequestHandler handler, Runnable task) {
    }

    @Override
    public void run() {
    }
}
