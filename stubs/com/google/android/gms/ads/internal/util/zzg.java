// Stand-in for the mobile ads SDK internal ad settings store (unreached).
package com.google.android.gms.ads.internal.util;

public final class zzg {
    public void zzr(String slotId, String format, boolean z) {
    }
}
