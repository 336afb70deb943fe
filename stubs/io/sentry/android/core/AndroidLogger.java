/*
 * Stand-in for Sentry Android's logger: writes to the Android log only.
 */
package io.sentry.android.core;

import android.util.Log;

import io.sentry.SentryLevel;

public final class AndroidLogger {
    public AndroidLogger(int kind) {
    }

    public void log(SentryLevel level, String message, Throwable error) {
        // This stub logs at only two priorities, unlike Sentry's AndroidLogger, which gives each
        // level its own Android priority.
        int priority = level == SentryLevel.FATAL || level == SentryLevel.ERROR ? Log.ERROR : Log.DEBUG;
        Log.println(priority, "Sentry", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
