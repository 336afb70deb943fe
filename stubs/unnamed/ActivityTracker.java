// Stand-in for the mobile ads SDK internal activity tracker (unreached).
package unnamed;

import android.content.Context;

public final class ActivityTracker {
    public Context context;
}
