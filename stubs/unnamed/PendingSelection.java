// Stand-in for the mobile ads SDK internal pending selection (unreached).
package unnamed;

public class PendingSelection {
    public int state;

    public void select(Integer index) {
    }
}
