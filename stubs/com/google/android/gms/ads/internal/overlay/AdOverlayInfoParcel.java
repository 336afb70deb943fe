// Stand-in for the mobile ads SDK internal overlay parcel (unreached).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
