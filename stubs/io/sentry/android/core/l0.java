/*
 * Stand-in for Sentry Android's context helper (shrunk name `l0`): g() tells whether the app's
 * process is in the foreground.
 */
package io.sentry.android.core;

import android.app.ActivityManager;

public final class l0 {
    public static boolean g() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
