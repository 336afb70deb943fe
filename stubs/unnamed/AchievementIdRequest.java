// Stand-in for a Play Games request on one achievement; operation 2 unlocks it.
package unnamed;

public final class AchievementIdRequest {
    public final String id;
    public final int operation;

    public AchievementIdRequest(String id, int operation) {
        this.id = id;
        this.operation = operation;
    }
}
