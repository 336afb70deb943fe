// Stand-in for the Facebook SDK's crash shield: remembers what threw, so it is skipped from then on.
package unnamed;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShieldHandler {
    public static final Set<Object> crashingObjects = ConcurrentHashMap.newKeySet();

    public static void handleThrowable(Object o, Throwable e) {
        crashingObjects.add(o);
        Log.w("CrashShieldHandler", "shielded " + o, e);
    }
}
