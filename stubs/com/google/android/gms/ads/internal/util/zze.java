// Stand-in for the mobile ads SDK internal log level holder (unreached).
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static int zza;
}
