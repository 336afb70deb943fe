// Stand-in for the mobile ads SDK internal overlay host (unreached).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbyb {
    public Context a;
}
