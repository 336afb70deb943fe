/* Stand-in for the Play Billing library's logger. */
package unnamed;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
