// Stand-in for Google Play services' availability check; the answer is a test switch.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class ServicesAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();
    private static volatile int result = ConnectionResult.SUCCESS;

    /** Test switch: the ConnectionResult code every check answers (SUCCESS by default). */
    public static void setResult(int code) {
        result = code;
    }

    /**
     * The context and the minimum version are ignored here, while Play services checks what the
     * device has installed.
     */
    public int checkAvailability(Context context, int minVersion) {
        return result;
    }
}
