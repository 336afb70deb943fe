// Stand-in for the Play Integrity client's service handler: nothing the game runs reaches it.
package unnamed;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public final class IntegrityCallbackHandler {
    public final Object lock = new Object();
    public final Set<Object> pendingTasks = new HashSet<>();

    public Handler getHandler() {
        return null;
    }
}
