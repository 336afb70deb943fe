/*
 * Stand-in for the Facebook SDK's callback manager. The stand-in's login and dialog screens answer
 * through onActivityResult: RESULT_OK succeeds, RESULT_CANCELED cancels, any other code fails (with
 * EXTRA_ERROR_CODE, if given, as a coded error). Results of other request codes are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class CallbackManagerImpl implements CallbackManager {
    /** Result extras: the user signed in, the permissions declined, the request or post id, the error. */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_DECLINED_PERMISSIONS = "declined_permissions";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /** Used when no manager registered a callback for the code (the login manager's own). */
    static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    public final Map<Integer, Callback> callbacks = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            callback = staticCallbacks.get(requestCode);
        }
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }

    /** Answers a screen's result; on RESULT_OK, {@code ok} does the work (even without a callback). */
    static <R> void answer(FacebookCallback<R> callback, int resultCode, Intent data, Supplier<R> ok) {
        if (resultCode == Activity.RESULT_OK) {
            R result = ok.get();
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else if (callback != null && resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (callback != null) {
            callback.onError(ErrorHelper.fromResult(resultCode, data));
        }
    }

    static String extra(Intent data, String name) {
        return data == null ? null : data.getStringExtra(name);
    }
}
