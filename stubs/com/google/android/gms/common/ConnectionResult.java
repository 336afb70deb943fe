// Stand-in for Google Play services' ConnectionResult: the result code of a connection or an
// availability check.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int code, PendingIntent resolution, String message) {
        this.errorCode = code;
        this.resolution = resolution;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
