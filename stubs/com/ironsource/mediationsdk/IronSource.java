/*
 * Stand-in for the IronSource SDK: keeps the app key, user id, ad units and pause state it was
 * told. Init with a non-empty key makes a video available; showing it plays opened, rewarded,
 * closed and then loads the next one. Listener calls come on the main looper; nothing goes to a
 * network.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.Arrays;
import java.util.List;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    public static String appKey;
    public static String userId;
    public static List<AD_UNIT> adUnits;
    public static boolean paused;
    public static int shows;

    private static LevelPlayRewardedVideoListener listener;
    private static volatile boolean available;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener l) {
        listener = l;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
        adUnits = Arrays.asList(units);
        if (key == null || key.isEmpty()) {
            post(() -> { if (listener != null) listener.onAdUnavailable(); });
        } else {
            loadVideo();
        }
    }

    private static void loadVideo() {
        post(() -> {
            available = true;
            if (listener != null) listener.onAdAvailable(new AdInfo());
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    /**
     * This stub shows no ad, unlike the IronSource SDK, which opens a full-screen ad; here the
     * listener hears opened, rewarded and closed together, one main-looper turn later.
     */
    public static void showRewardedVideo() {
        post(() -> {
            if (listener == null) return;
            if (!available) {
                listener.onAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"), null);
                return;
            }
            available = false;
            shows++;
            AdInfo info = new AdInfo();
            listener.onAdOpened(info);
            listener.onAdRewarded(new Placement(), info);
            listener.onAdClosed(info);
            loadVideo();
        });
    }

    /** For tests: forgets the listener, the video and what it was told. */
    public static void reset() {
        listener = null;
        available = false;
        appKey = null;
        userId = null;
        adUnits = null;
        paused = false;
        shows = 0;
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }
}
