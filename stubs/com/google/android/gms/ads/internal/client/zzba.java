// Stand-in for the mobile ads SDK internal flag registry (unreached; only lets DispatchTask compile).
package com.google.android.gms.ads.internal.client;

import unnamed.AdFlag;

public final class zzba {
    public static zzba zzc() {
        return null;
    }

    public Object a(AdFlag flag) {
        return null;
    }
}
