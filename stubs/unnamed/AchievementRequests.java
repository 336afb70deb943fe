// Stand-in for the Play Games achievements client's request for the achievements screen intent.
package unnamed;

public final class AchievementRequests {
    public static final IndexedRequest SHOW_ACHIEVEMENTS = new IndexedRequest(20);
}
