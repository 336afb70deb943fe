/*
 * Client-side binder proxy for an ad loading service: each method packs its arguments into a
 * Parcel, sends it over the IBinder given to the constructor under a fixed transaction code, and,
 * where a value is returned, reads it from the reply. Query methods use transactForResult and
 * recycle the reply once decoded, while load and setter methods use transact and read nothing
 * back. The remote side reads fields positionally, so the write order in each method and its code
 * together form the contract; reordering writes or changing a code breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

public final class AdLoaderProxy extends RemoteProxyBase implements AdLoaderService {
    /**
     * Hands the binder and string to RemoteProxyBase, whose obtainParcel, transact and
     * transactForResult helpers every method here relies on.
     */
    public AdLoaderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final AdInfoParcel getAdConfig() {
        Parcel obtainParcel = obtainParcel();
        // Code 3 and getAdInfo's code 2 share the same reply format, so the code is the only thing
        // that tells the two requests apart.
        Parcel transactForResult = transactForResult(obtainParcel, 3);
        // The reply is decoded through AdInfoParcel.CREATOR before recycling, because recycling
        // returns the reply Parcel to the pool and its contents must not be read afterwards.
        AdInfoParcel adInfoParcel = (AdInfoParcel) ParcelUtil.readParcelable(transactForResult, AdInfoParcel.CREATOR);
        transactForResult.recycle();
        return adInfoParcel;
    }

    @Override
    public final AdInfoParcel getAdInfo() {
        Parcel obtainParcel = obtainParcel();
        Parcel transactForResult = transactForResult(obtainParcel, 2);
        AdInfoParcel adInfoParcel = (AdInfoParcel) ParcelUtil.readParcelable(transactForResult, AdInfoParcel.CREATOR);
        transactForResult.recycle();
        return adInfoParcel;
    }

    @Override
    public final zzea getVersionInfo() {
        Parcel obtainParcel = obtainParcel();
        Parcel transactForResult = transactForResult(obtainParcel, 5);
        // The reply carries a strong binder rather than a parcelable, so it is handed to zzdz.zzb
        // to obtain the returned zzea.
        zzea zzbVar = zzdz.zzb(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return zzbVar;
    }

    @Override
    public final boolean isAdShowing(WrappedObject objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        // The wrapper goes across as a binder, not copied data.
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        Parcel transactForResult = transactForResult(obtainParcel, 17);
        // The reply holds the boolean as an int: 0 gives false and any other value, such as 1,
        // gives true; isReady (code 15) and canShowAd (code 24) decode it the same way.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final boolean isReady(WrappedObject objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        Parcel transactForResult = transactForResult(obtainParcel, 15);
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final boolean canShowAd(WrappedObject objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        Parcel transactForResult = transactForResult(obtainParcel, 24);
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void loadAppOpenAd(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, AppOpenCallback appOpenCallback, AdEventCallback adEventCallback) {
        Parcel obtainParcel = obtainParcel();
        // Payload layout is two strings, the zzm parcelable, the wrapper binder, then the two
        // callback binders; the rewarded, rewarded interstitial and native loads write this same
        // six-field shape.
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, appOpenCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        // Sent with transact, so no reply is read and any outcome reaches the caller only through
        // the callback binders.
        transact(obtainParcel, 14);
    }

    @Override
    public final void loadBannerAd(WrappedObject objectWrapper, String str, Bundle bundle, Bundle bundle2, zzr zzrVar, BannerLoadCallback bannerLoadCallback) {
        Parcel obtainParcel = obtainParcel();
        // Unlike the other loads, the wrapper binder comes first here, followed by one string, two
        // bundles, the zzr parcelable and the callback binder.
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        ParcelUtil.writeParcelable(obtainParcel, bundle);
        ParcelUtil.writeParcelable(obtainParcel, bundle2);
        ParcelUtil.writeParcelable(obtainParcel, zzrVar);
        ParcelUtil.writeBinder(obtainParcel, bannerLoadCallback);
        transact(obtainParcel, 1);
    }

    @Override
    public final void loadBannerWithCallback(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, InterstitialCallback interstitialCallback, AdEventCallback adEventCallback, zzr zzrVar) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, interstitialCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        ParcelUtil.writeParcelable(obtainParcel, zzrVar);
        // The payload matches loadInterstitialAd exactly; only code 13 versus 21 distinguishes the
        // two calls.
        transact(obtainParcel, 13);
    }

    @Override
    public final void loadInterstitialAd(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, InterstitialCallback interstitialCallback, AdEventCallback adEventCallback, zzr zzrVar) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, interstitialCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        ParcelUtil.writeParcelable(obtainParcel, zzrVar);
        transact(obtainParcel, 21);
    }

    @Override
    public final void loadNativeAd(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, NativeAdCallback nativeAdCallback, AdEventCallback adEventCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, nativeAdCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        transact(obtainParcel, 23);
    }

    @Override
    public final void loadNativeAdWithOptions(String str, String str2, zzm zzmVar, NativeAdLoadOptions nativeAdOptions, AdManagerOptions adManagerOptions, AdEventCallback adEventCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        // Both option objects are written as binders, not parcelables, and no wrapper object is
        // sent in this call.
        ParcelUtil.writeBinder(obtainParcel, nativeAdOptions);
        ParcelUtil.writeBinder(obtainParcel, adManagerOptions);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        transact(obtainParcel, 18);
    }

    @Override
    public final void loadRewardedAd(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, RewardedAdCallback rewardedAdCallback, AdEventCallback adEventCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, rewardedAdCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        // Shares its layout with loadRewardedInterstitialAd; only code 16 versus 20 separates
        // them.
        transact(obtainParcel, 16);
    }

    @Override
    public final void loadRewardedInterstitialAd(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, RewardedAdCallback rewardedAdCallback, AdEventCallback adEventCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, rewardedAdCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        transact(obtainParcel, 20);
    }

    @Override
    public final void loadAdWithExtras(String str, String str2, zzm zzmVar, WrappedObject objectWrapper, RewardedInterstitialCallback rewardedInterstitialCallback, AdEventCallback adEventCallback, SignalRequest signalRequest) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainParcel, zzmVar);
        ParcelUtil.writeBinder(obtainParcel, objectWrapper);
        ParcelUtil.writeBinder(obtainParcel, rewardedInterstitialCallback);
        ParcelUtil.writeBinder(obtainParcel, adEventCallback);
        // The signal request is appended last as a parcelable, after the same six fields the other
        // loads send.
        ParcelUtil.writeParcelable(obtainParcel, signalRequest);
        transact(obtainParcel, 22);
    }

    @Override
    public final void setUserId(String str) {
        Parcel obtainParcel = obtainParcel();
        // The single string is the whole payload for code 19.
        obtainParcel.writeString(str);
        transact(obtainParcel, 19);
    }
}
