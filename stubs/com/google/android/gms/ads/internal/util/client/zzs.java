// Stand-in for the mobile ads SDK internal dynamite loader (unreached).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

public final class zzs {
    public static Object zza(Context context, String className, Object creator) {
        return null;
    }
}
