// Stand-in for the mobile ads SDK internal overlay launcher (unreached).
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class zzn {
    public static void zza(Context context, AdOverlayInfoParcel info, boolean z, Object listener) {
    }
}
