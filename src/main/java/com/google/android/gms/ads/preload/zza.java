/*
 * Adapts an internal preload listener to the public PreloadCallbackV2: each of the three
 * overridden hooks converts its internal argument (response info or error) to the public type
 * where needed and forwards it, with the ad unit id, to the wrapped callback.
 */
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcd;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zze;

final class zza extends zzcd {
   public final PreloadCallbackV2 d;

   public zza(zzb owner, PreloadCallbackV2 callback) {
      this.d = callback;
   }

   @Override
   public final void zze(String adUnitId, zzdx responseInfo) {
      ResponseInfo info = ResponseInfo.zzb(responseInfo);
      this.d.onAdPreloaded(adUnitId, info);
   }

   @Override
   public final void zzf(String adUnitId) {
      this.d.onAdsExhausted(adUnitId);
   }

   @Override
   public final void zzg(String adUnitId, zze error) {
      LoadAdError loadAdError = error.zzb();
      this.d.onAdFailedToPreload(adUnitId, loadAdError);
   }
}
