/*
 * Drives rewarded video ads through the IronSource SDK and reports results to native code through
 * two native callbacks. start validates the integration, sets the user id, installs the rewarded
 * video listener and then initializes the SDK for rewarded video only. Availability changes reach
 * native code through fyberRequestVideoCallback, and the outcome of showing an ad through
 * fyberPlayVideoCallback. playVideo shows an ad only if one is available, and onPause and onResume
 * forward activity lifecycle to the SDK.
 */
package com.misavex.mutants;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

class MutantsFyber {

    private static final String LOG_TAG = "MutantsFyber";

    /**
     * Implemented in native code; receives whether a rewarded video is currently available.
     */
    public static native void fyberRequestVideoCallback(boolean result);
    /**
     * Implemented in native code; receives true when the user earned the reward and false when the
     * ad could not be shown.
     */
    public static native void fyberPlayVideoCallback(boolean result);

    public static void reset() {

    }

    public static void onPause() {
        IronSource.onPause(MutantsGame.getInstance());
    }

    public static void onResume() {
        IronSource.onResume(MutantsGame.getInstance());
    }

    public static boolean playVideo()
    {
        Log.d(LOG_TAG, "begin to play video");
        // When no video is available nothing is shown, so the false return is the caller's only
        // signal from this call.
        if (IronSource.isRewardedVideoAvailable()) {
            Log.d(LOG_TAG, "video available");
            IronSource.showRewardedVideo();
            return true;
        }
        else {
            Log.d(LOG_TAG, "video unavailable");
            return false;
        }
    }

    /**
     * Sends no request and always returns true; availability arrives asynchronously through the
     * listener's onAdAvailable and onAdUnavailable.
     */
    public static boolean requestVideo()
    {
        Log.d(LOG_TAG, "begin to check for available videos");
        return true;
    }

    public static void setDebugMode(boolean debugMode) {
		Log.d(LOG_TAG, "kobFyberSetDebugMode: " + debugMode);
    }

    public static boolean setUserProperty(String propertyName, String propertyValue)
    {
          return true;
    }

    public static void setupCallbacks() {
        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
            @Override
            public void onAdClicked(Placement placement, AdInfo adInfo) {
                Log.d(LOG_TAG,"onAdClicked");
            }

            @Override
            public void onAdRewarded(Placement placement, AdInfo adInfo) {
                Log.d(LOG_TAG, "onAdRewarded " + placement);
                fyberPlayVideoCallback(true);
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.d(LOG_TAG, "onAdShowFailed " + ironSourceError);
                fyberPlayVideoCallback(false);
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.d(LOG_TAG,"onAdOpened");
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d(LOG_TAG, "onRewardedVideoAdClosed");
                // After an ad closes, availability is checked again so native code learns whether
                // another video is ready.
                fyberRequestVideoCallback(IronSource.isRewardedVideoAvailable());
            }

            @Override
            public void onAdAvailable(AdInfo adInfo) {
                Log.d(LOG_TAG,"onAdAvailable");
                fyberRequestVideoCallback(true);
            }

            @Override
            public void onAdUnavailable() {
                Log.d(LOG_TAG,"onAdUnavailable");
                fyberRequestVideoCallback(false);
            }
        });
    }

    public static boolean start(String appId, String userId) {
        Log.d(LOG_TAG, "start with user id :" + userId);

        IntegrationHelper.validateIntegration(MutantsGame.getInstance());
        IronSource.setUserId(userId);


        // Installed before init, so any availability event raised by initialization already has a
        // listener to receive it.
        setupCallbacks();
        IronSource.init(MutantsGame.getInstance(), appId, IronSource.AD_UNIT.REWARDED_VIDEO);
        return true;
    }
}
