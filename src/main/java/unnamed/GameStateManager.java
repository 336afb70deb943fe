/*
 * Tracks remote game state listeners per subtype and broadcasts a paused state to all of them.
 * Every method holds the instance lock, so adds, removes and the broadcast never interleave on the
 * map.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the controller's game state listeners by subtype and tells them when the game pauses.
 * A listener that cannot be reached is dropped.
 */
public class GameStateManager {
    private static final String TAG = "GameStateManager";
    private final Map<String, List<GameStateListener>> listeners = new HashMap<>();

    public GameStateManager(Application application) {
    }

    public synchronized void addListener(GameStateListener listener, String subtype, Bundle options) {
        if (listener == null) {
            return;
        }
        // Removing first keeps at most one entry per binder in a subtype, so adding the same
        // listener twice does not double its notifications.
        removeListener(listener, subtype);
        listeners.computeIfAbsent(subtype, key -> new ArrayList<>()).add(listener);
    }

    public synchronized void removeListener(GameStateListener listener, String subtype) {
        List<GameStateListener> list = listeners.get(subtype);
        if (list != null && listener != null) {
            // Matches by binder identity, since two listener proxies wrapping one binder are
            // distinct objects.
            list.removeIf(l -> l.asBinder() == listener.asBinder());
        }
    }

    public synchronized void pause() {
        Bundle state = new Bundle();
        state.putString("state", "paused");
        for (Map.Entry<String, List<GameStateListener>> entry : listeners.entrySet()) {
            // A listener whose call throws is removed during the same pass, while the others still
            // get the one shared state bundle.
            entry.getValue().removeIf(l -> {
                try {
                    l.onGameStateChanged(entry.getKey(), state);
                    return false;
                } catch (Throwable e) {
                    Log.w(TAG, "Dropping game state listener.", e);
                    return true;
                }
            });
        }
    }
}
