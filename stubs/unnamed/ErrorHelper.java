// Stand-in for the Facebook SDK's error helpers: raising, and the error a failed screen answers.
package unnamed;

import android.content.Intent;

public final class ErrorHelper {
    public static void raise(String message) {
        throw new FacebookException(message);
    }

    static FacebookException fromResult(int resultCode, Intent data) {
        String message = CallbackManagerImpl.extra(data, CallbackManagerImpl.EXTRA_ERROR_MESSAGE);
        if (message == null) {
            message = "Screen failed with result " + resultCode;
        }
        if (data != null && data.hasExtra(CallbackManagerImpl.EXTRA_ERROR_CODE)) {
            return new FacebookCodedException(message, data.getIntExtra(CallbackManagerImpl.EXTRA_ERROR_CODE, 0));
        }
        return new FacebookException(message);
    }
}
