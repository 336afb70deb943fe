/*
 * Runnable that loads a rewarded ad for an Ad Manager request: run() builds a RewardedAdLoader for
 * the stored context and ad unit id, passes it the converted request and the callback, and reports
 * any IllegalStateException under "RewardedAd.loadAdManager" rather than letting it leave run().
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import unnamed.RewardedAdLoader;
import unnamed.ErrorReporter;

final class zzb implements Runnable {
   public final String e;
   public final AdManagerAdRequest h;
   public final RewardedAdLoadCallback i;
   public final Context d;

   public zzb(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
      this.d = context;
      this.e = adUnitId;
      this.h = request;
      this.i = callback;
   }

   @Override
   public final void run() {
      RewardedAdLoadCallback callback = this.i;
      // The Ad Manager request is read through its AdRequest supertype, so it gets the same zza()
      // conversion as a plain request.
      AdRequest request = this.h;
      Context context = this.d;
      String adUnitId = this.e;

      try {
         (new RewardedAdLoader(context, adUnitId)).load(request.zza(), callback);
      } catch (IllegalStateException exception) {
         ErrorReporter.forContext(context).report("RewardedAd.loadAdManager", exception);
         return;
      }
   }
}
