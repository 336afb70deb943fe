// Stand-in for the mobile ads SDK internal client settings parcel (unreached).
package com.google.android.gms.ads.internal.client;

public final class zzfw {
}
