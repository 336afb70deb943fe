// Stand-in for a library activity lifecycle callback (unreached).
package unnamed;

import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
