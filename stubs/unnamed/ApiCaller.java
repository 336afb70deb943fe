// Stand-in for the Play Games API client and, behind it, the games service itself. It signs in
// whoever asks and keeps its state from the calls made: the player id, and each achievement's steps
// and unlock. Achievements exist once defined (the game's list in the games console). Nothing goes
// to a network; each call is answered at once.
package unnamed;

import android.content.ContentValues;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiCaller {
    private static final Map<String, ContentValues> achievements = new LinkedHashMap<>();
    private static String playerId;
    private static boolean failing;

    public final int kind;
    public final ApiOptions options;

    public ApiCaller(int kind, ApiOptions options) {
        this.kind = kind;
        this.options = options;
    }

    /** Test switch: every call fails, as when the service cannot be reached. */
    public static synchronized void setFailing(boolean fail) {
        failing = fail;
    }

    /** Forgets the player and the achievements and ends any failure. */
    public static synchronized void reset() {
        achievements.clear();
        playerId = null;
        failing = false;
    }

    /** Defines an achievement, revealed and locked; total steps above 0 make it incremental. */
    public static synchronized void defineAchievement(String id, String name, String description, int totalSteps) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("name", name);
        row.put("description", description);
        row.put("type", totalSteps > 0 ? 1 : 0);
        row.put("state", 1);
        row.put("current_steps", 0);
        row.put("total_steps", totalSteps);
        row.put("last_updated", 0L);
        achievements.put(id, row);
    }

    /** The signed-in player's id, null before the first sign-in. */
    public static synchronized String playerId() {
        return playerId;
    }

    public <T> Task<T> call(Object request) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        run(request, source);
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    <T> void run(Object request, TaskCompletionSource<T> source) {
        try {
            source.trySetResult((T) serve(request));
        } catch (Exception e) {
            source.trySetException(e);
        }
    }

    private static synchronized Object serve(Object request) throws ApiStatusException {
        if (failing) {
            throw new ApiStatusException(new Status(7, "games service unreachable"));
        }
        int kind = request instanceof IndexedRequest r ? r.kind : 0;
        if (kind == 1) {
            if (playerId == null) {
                playerId = "g" + Long.toUnsignedString(new SecureRandom().nextLong());
            }
            return new AuthResult(true);
        }
        if (playerId == null) {
            throw new ApiStatusException(new Status(4, "sign in required"));
        }
        switch (kind) {
            case 12:
                return new PlayerInfo(playerId);
            case 19:
                List<ContentValues> rows = new ArrayList<>();
                for (ContentValues row : achievements.values()) {
                    rows.add(new ContentValues(row));
                }
                return new BufferedResult(new DataHolder(rows));
            case 20:
                return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
            case 22:
                return UUID.randomUUID().toString();
        }
        if (request instanceof IncrementRequest r) {
            ContentValues row = achievement(r.id);
            int total = row.getAsInteger("total_steps");
            if (total == 0) {
                // This stub fails with status 8, where the Play Games service answers with its own
                // not-incremental achievement status code.
                throw new ApiStatusException(new Status(8, "not incremental: " + r.id));
            }
            int steps = Math.min(total, row.getAsInteger("current_steps") + r.amount);
            row.put("current_steps", steps);
            return update(row, steps == total);
        }
        if (request instanceof AchievementIdRequest r && r.operation == 2) {
            return update(achievement(r.id), true);
        }
        throw new IllegalArgumentException("unknown request");
    }

    private static ContentValues achievement(String id) throws ApiStatusException {
        ContentValues row = achievements.get(id);
        if (row == null) {
            throw new ApiStatusException(new Status(8, "unknown achievement: " + id));
        }
        return row;
    }

    /** Returns whether the achievement is now unlocked. */
    private static boolean update(ContentValues row, boolean unlock) {
        if (unlock) {
            row.put("state", 0);
        }
        row.put("last_updated", System.currentTimeMillis());
        return row.getAsInteger("state") == 0;
    }
}
