// Stand-in for the mobile ads SDK internal attribution reporter (unreached).
package unnamed;

import android.content.Context;

public final class AttributionReporter {
    public Context context;
}
