// Stand-in for the Play Games achievement read from one row of a data holder.
package unnamed;

import android.content.ContentValues;

import com.google.android.gms.common.data.DataHolder;

public final class AchievementEntryRef implements AchievementEntry {
    private final ContentValues row;

    public AchievementEntryRef(DataHolder holder, int index) {
        this.row = holder.rows.get(index);
    }

    public String getId() {
        return row.getAsString("id");
    }

    public String getName() {
        return row.getAsString("name");
    }

    public String getDescription() {
        return row.getAsString("description");
    }

    public int getType() {
        return row.getAsInteger("type");
    }

    public int getStatus() {
        return row.getAsInteger("state");
    }

    public int getCurrentSteps() {
        return row.getAsInteger("current_steps");
    }

    public int getTotalSteps() {
        return row.getAsInteger("total_steps");
    }

    public long getLastUpdate() {
        return row.getAsLong("last_updated");
    }
}
