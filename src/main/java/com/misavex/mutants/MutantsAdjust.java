/*
 * Builds and sends Adjust analytics events through one pending event held in a static field, and
 * starts the Adjust SDK. Callers call adjustEvent_Create, then may add callback parameters and
 * revenue, then call adjustEvent_Apply, which tracks the event and clears it. Setters called with
 * no pending event are silently ignored. init configures the SDK from a token, an environment and
 * a log-level name, and registers activity lifecycle callbacks that pause and resume the SDK.
 */
package com.misavex.mutants;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

class MutantsAdjust {
    private static final String LOG_TAG = "MutantsAdjust";
    /**
     * The single pending event shared by all the adjustEvent_ methods; null before the first
     * Create and after each Apply.
     */
    private static AdjustEvent mCurrentAdjustEvent;

    public static void adjustEvent_AddCallbackParameter(String key, String value) {
        Log.d(LOG_TAG, "add callback parameter to event : [" + key + "] = " + value);
        if (null != mCurrentAdjustEvent) {
            mCurrentAdjustEvent.addCallbackParameter(key, value);
        }
    }

    public static void adjustEvent_Apply() {
        Log.d(LOG_TAG, "show game request dialog");
        // With no pending event, nothing is tracked.
        if (null == mCurrentAdjustEvent) {
            return;
        }
        Adjust.trackEvent(mCurrentAdjustEvent);

        // Clearing here means a second Apply without a new Create tracks nothing instead of
        // sending the same event again.
        mCurrentAdjustEvent = null;
    }

    public static void adjustEvent_Create(String token) {
        Log.d(LOG_TAG, "create adjust event");
        // Replaces any pending event that was never applied.
        mCurrentAdjustEvent = new AdjustEvent(token);
    }

    public static void adjustEvent_SetRevenue(double revenue, String currency) {
        Log.d(LOG_TAG, "set event revenue : " + revenue + currency);
        if (null != mCurrentAdjustEvent) {
            mCurrentAdjustEvent.setRevenue(revenue, currency);
        }
    }

    public static boolean init(String token, String environment, String logLevel) {
        AdjustConfig config = new AdjustConfig(MutantsGame.getInstance(),token,environment);

        // Any name not matched below, such as "trace" or "", leaves logging suppressed; logLevel
        // must not be null, because switching on a null String throws NullPointerException.
        LogLevel level = LogLevel.SUPRESS;

        switch (logLevel) {
            case "verbose": {
                level = LogLevel.VERBOSE;
                break;
            }
            case "debug": {
                level = LogLevel.DEBUG;
                break;
            }
            case "info": {
                level = LogLevel.INFO;
                break;
            }
            case "warn": {
                level = LogLevel.WARN;
                break;
            }
            case "error": {
                level = LogLevel.ERROR;
                break;
            }
            case "assert": {
                level = LogLevel.ASSERT;
                break;
            }
        }
        config.setLogLevel(level);

        // Initialize the SDK.
        Adjust.onCreate(config);

        // Register for lifecycle events of activities, to pause and resume the SDK with the right timing.
        MutantsGame.getInstance().getApplication().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // Always true; this method reports no failure from the SDK.
        return true;
    }

    /**
     * Maps activity transitions onto the SDK session: resume resumes it, while pause, stop and
     * destroy all pause it.
     */
    public static final class AdjustLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks {

        private AdjustLifecycleCallbacks() {}

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {
            Adjust.onPause();
        }

        @Override public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override public void onActivityDestroyed(Activity activity) {
            Adjust.onPause();
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    }

    public static void reset() {
    }

}
