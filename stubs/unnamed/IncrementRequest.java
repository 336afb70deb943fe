// Stand-in for the Play Games request that adds steps to an incremental achievement.
package unnamed;

public final class IncrementRequest {
    public final String id;
    public final int amount;

    public IncrementRequest(String id, int amount) {
        this.id = id;
        this.amount = amount;
    }
}
