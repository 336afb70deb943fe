/*
 * Captures a manager, activity, window and step index so one manager call can run later, on
 * whatever executor receives the Runnable.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

import com.google.android.play.deku.DekuLifecycleManager;

/** Deferred manager step; index 17, the only one posted, handles a resumed window. */
public final class IndexedRunnable implements Runnable {
    private final DekuLifecycleManager manager;
    private final Activity activity;
    private final Window window;
    private final int index;

    public IndexedRunnable(DekuLifecycleManager manager, Activity activity, Window window, int index) {
        this.manager = manager;
        this.activity = activity;
        this.window = window;
        this.index = index;
    }

    @Override
    public void run() {
        // Any index other than 17 makes run a no-op.
        if (index == 17) {
            manager.handleActivityResumed(activity, window);
        }
    }
}
