// Stand-in for the mobile ads SDK internal error reporters (unreached).
package unnamed;

import android.content.Context;

public class ErrorReporters {
    public static ErrorReporters full(Context context) {
        return null;
    }

    public static ErrorReporters sampled(Context context) {
        return null;
    }

    public void report(String where, Throwable t) {
    }
}
