/*
 * Stand-in for Sentry Android's context helper: isForegroundImportance tells whether the app's
 * process is in the foreground.
 */
package io.sentry.android.core;

import android.app.ActivityManager;

public final class ContextUtils {
    public static boolean isForegroundImportance() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
