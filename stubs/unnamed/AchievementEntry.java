// Stand-in for the Play Games achievement. Type 1 is incremental; state 0 unlocked, 1 revealed.
package unnamed;

public interface AchievementEntry {
    String getId();

    String getName();

    String getDescription();

    int getType();

    int getStatus();

    int getCurrentSteps();

    int getTotalSteps();

    long getLastUpdate();
}
