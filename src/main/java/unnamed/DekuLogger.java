/*
 * Sends every Deku event and error to logcat at debug level under one tag; the context is ignored.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Logs the Deku events, as "name: value". */
public final class DekuLogger {
    private static final String TAG = "DekuLogger";

    public DekuLogger(Context context) {
    }

    public void record(String name, String value) {
        Log.d(TAG, name + ": " + value);
    }

    public void logEvent(String name, String value) {
        record(name, value);
    }

    public void logError(String name, Throwable error) {
        // A null error is logged as the text "null".
        record(name, String.valueOf(error));
    }
}
