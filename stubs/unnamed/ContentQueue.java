// Stand-in for the mobile ads SDK internal content snapshot queue (unreached).
package unnamed;

public final class ContentQueue {
    public Object lock;
    public Object items;

    public void enqueue(ContentSnapshot snapshot) {
    }
}
