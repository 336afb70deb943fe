// Stand-in for the mobile ads SDK internal global services holder (unreached).
package com.google.android.gms.ads.internal;

import unnamed.AppState;

public final class zzt {
    public static AppState zzg() {
        return null;
    }

    public static zzt zzh() {
        return null;
    }

    public static void zzb() {
    }

    public void d(String where, Throwable t) {
    }
}
