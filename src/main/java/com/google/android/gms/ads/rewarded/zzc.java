/*
 * Runnable that loads a rewarded ad for a plain AdRequest: run() creates a RewardedAdLoader for
 * the stored context and ad unit id and hands it request.zza() with the callback, while an
 * IllegalStateException is reported through ErrorReporter under "RewardedAd.load" instead of
 * propagating.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import unnamed.RewardedAdLoader;
import unnamed.ErrorReporter;

final class zzc implements Runnable {
   public final String e;
   public final AdRequest h;
   public final RewardedAdLoadCallback i;
   public final Context d;

   public zzc(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
      this.d = context;
      this.e = adUnitId;
      this.h = request;
      this.i = callback;
   }

   @Override
   public final void run() {
      RewardedAdLoadCallback callback = this.i;
      AdRequest request = this.h;
      Context context = this.d;
      String adUnitId = this.e;

      try {
         (new RewardedAdLoader(context, adUnitId)).load(request.zza(), callback);
      } catch (IllegalStateException exception) {
         ErrorReporter.forContext(context).report("RewardedAd.load", exception);
         return;
      }
   }
}
