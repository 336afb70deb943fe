/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad: a load for a non-empty ad unit gives an
 * ad, and showing it plays opened, rewarded, dismissed; each ad shows once. Results come on the
 * main looper; nothing goes to a network.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.ArrayList;
import java.util.List;

public class RewardedAd {
    /** The ad unit of every load, in order, and how many ads were shown. */
    public static final List<String> loads = new ArrayList<>();
    public static int shows;

    private FullScreenContentCallback callback;
    private boolean shown;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loads.add(adUnitId);
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        post(() -> {
            if (shown) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
                return;
            }
            shown = true;
            shows++;
            if (callback != null) callback.onAdShowedFullScreenContent();
            // The reward always comes, between showed and dismissed; in the Mobile Ads SDK it
            // comes only once the user has watched enough, so a dismissal may come without one.
            listener.onUserEarnedReward(new RewardItem() {});
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
