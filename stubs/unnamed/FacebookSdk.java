// Stand-in for the Facebook SDK's settings and initialization: keeps the values and the app context.
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class FacebookSdk {
    public static volatile boolean isDebugEnabled;
    public static volatile boolean isFullyInitialized;
    public static volatile String applicationId;
    public static volatile String clientToken;
    static volatile Context applicationContext;
    static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
