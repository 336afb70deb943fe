/*
 * Drives rewarded video ads for native game code. Calls from the game thread post work to the UI
 * thread and return at once. Startup runs in order: a consent info update, the consent form if
 * needed, then MobileAds initialization. Static flags link these steps: a video request that
 * arrives before initialization is held and replayed when it finishes. A loaded ad is kept until
 * it is played. Each request and play sends exactly one result back through its native callback.
 */
package com.misavex.mutants;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.ConsentFormError;

/**
 * Wraps AdMob rewarded video. The native game calls start, requestVideo and playVideo from its
 * own thread; the work runs on the UI thread and results reach native code only through the two
 * native callbacks.
 */
class MutantsAdMob {

    private static final String LOG_TAG = "MutantsAdMob";

    private static String mAdUnitId;
    /**
     * Written on the UI thread by the load callback but read by playVideo on the caller's thread,
     * hence volatile.
     */
    private static volatile RewardedAd mRewardedAd;
    private static boolean mInitialized;
    // A video asked for before the SDK is ready is loaded once it is.
    private static boolean mVideoRequested;
    /**
     * Cleared before each show and set by the reward listener; read when the video is dismissed.
     */
    private static boolean mRewarded;

    public static native void adMobRequestVideoCallback(boolean result);
    public static native void adMobPlayVideoCallback(boolean result);

    /**
     * The ad unit ID and mRewarded are left as they are, so a later start replaces the ad unit ID
     * anyway.
     */
    public static void reset() {
        mRewardedAd = null;
        mInitialized = false;
        mVideoRequested = false;
    }

    public static void onPause() {
        Log.d(LOG_TAG, "pause");
    }

    public static void onResume() {
        Log.d(LOG_TAG, "resume");
    }

    public static boolean start(String adUnitId) {
        Log.d(LOG_TAG, "start with ad unit: " + adUnitId);
        mAdUnitId = adUnitId;
        MutantsGame.getInstance().runOnUiThread(new AdMobRunnable(1));
        // Always true: startup failures never reach the caller, and consent errors still lead to
        // initialization.
        return true;
    }

    /** The result comes later through adMobRequestVideoCallback. */
    public static boolean requestVideo() {
        MutantsGame.getInstance().runOnUiThread(new AdMobRunnable(0));
        return true;
    }

    /** Returns false and shows nothing when no video is loaded; the outcome comes through adMobPlayVideoCallback. */
    public static boolean playVideo() {
        // This check runs on the caller's thread. The ad can still be gone by the time the UI task
        // runs; playVideoOnMainThread then reports false through the callback.
        if (mRewardedAd == null) {
            Log.d(LOG_TAG, "video unavailable");
            return false;
        }
        MutantsGame.getInstance().runOnUiThread(new AdMobRunnable(2));
        return true;
    }

    // Consent first: the info update, then the form where it is required, then the SDK.
    static void startOnMainThread() {
        // The two method references are the success and failure listeners of the consent info
        // update; both paths end in MobileAds.initialize.
        UserMessagingPlatform.getConsentInformation(MutantsGame.getInstance()).requestConsentInfoUpdate(
                MutantsGame.getInstance(), new ConsentRequestParameters.Builder().build(),
                AdMobEventDispatcher::dispatchAdStart, AdMobEventDispatcher::dispatchAdEvent);
    }

    static void displayConsentFormOnMainThread() {
        MutantsGame.getInstance().runOnUiThread(new AdMobRunnable(3));
    }

    static void displayConsentForm() {
        // The listener's error is null when the form was shown without error or was not needed,
        // which is why handleConsentFormError checks for null.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(MutantsGame.getInstance(), AdMobUpdateDispatcher::dispatchAdUpdate);
    }

    // A consent error is logged and the SDK is started all the same.
    static void onStartConsentError(ConsentFormError error) {
        Log.w(LOG_TAG, "consent info update failed: " + error.errorCode + " " + error.message);
        MobileAds.initialize(MutantsGame.getInstance(), new AdMobInitListener());
    }

    static void handleConsentFormError(ConsentFormError error) {
        if (error != null) {
            Log.w(LOG_TAG, "consent form failed: " + error.errorCode + " " + error.message);
        }
        // This runs whether or not the form failed, so ads can start without consent being
        // settled.
        MobileAds.initialize(MutantsGame.getInstance(), new AdMobInitListener());
    }

    static void onInitializationComplete(InitializationStatus status) {
        Log.d(LOG_TAG, "ads initialized");
        mInitialized = true;
        // Example: requestVideo before init sets mVideoRequested; init completes, the flag is seen
        // here, and the load starts.
        if (mVideoRequested) {
            requestVideoOnMainThread();
        }
    }

    static void requestVideoOnMainThread() {
        if (!mInitialized) {
            mVideoRequested = true;
            return;
        }
        mVideoRequested = false;
        // An ad already loaded and not yet played is reported as ready without a second load.
        if (mRewardedAd != null) {
            adMobRequestVideoCallback(true);
            return;
        }
        // Each request leads to exactly one adMobRequestVideoCallback, from whichever of the two
        // load callbacks runs.
        RewardedAd.load(MutantsGame.getInstance(), mAdUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.d(LOG_TAG, "video loaded");
                mRewardedAd = ad;
                adMobRequestVideoCallback(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(LOG_TAG, "video failed to load: " + error.getMessage());
                adMobRequestVideoCallback(false);
            }
        });
    }

    // A shown video is used up; its one play result says whether the reward was earned.
    static void playVideoOnMainThread() {
        // Taking the ad and clearing the field first means an ad is shown at most once; the next
        // play needs a new request.
        RewardedAd ad = mRewardedAd;
        mRewardedAd = null;
        if (ad == null) {
            adMobPlayVideoCallback(false);
            return;
        }
        // Reset per show so a reward from an earlier video cannot carry over.
        mRewarded = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Log.d(LOG_TAG, "video failed to show: " + error.getMessage());
                adMobPlayVideoCallback(false);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(LOG_TAG, "video closed, rewarded: " + mRewarded);
                adMobPlayVideoCallback(mRewarded);
            }
        });
        // The reward listener only sets the flag; the native result is sent on dismissal, so a
        // video closed before the reward reports false.
        ad.show(MutantsGame.getInstance(), reward -> mRewarded = true);
    }
}
