// Stand-in for the mobile ads SDK internal client logger (unreached).
package com.google.android.gms.ads.internal.util.client;

public final class zzo {
    public static void zzg(String message, Throwable t) {
    }

    public static void zzd(String message) {
    }
}
