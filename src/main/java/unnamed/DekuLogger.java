package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Logs the Deku events and keeps the last ones, as "name=value", for a reader. */
public final class DekuLogger {
    private static final String TAG = "DekuLogger";
    private static final int MAX_EVENTS = 100;
    private final ArrayDeque<String> events = new ArrayDeque<>();

    public DekuLogger(Context context) {
    }

    public synchronized void record(String name, String value) {
        if (events.size() == MAX_EVENTS) {
            events.removeFirst();
        }
        events.addLast(name + "=" + value);
        Log.d(TAG, name + ": " + value);
    }

    public void logEvent(String name, String value) {
        record(name, value);
    }

    public void logError(String name, Throwable error) {
        record(name, String.valueOf(error));
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }
}
