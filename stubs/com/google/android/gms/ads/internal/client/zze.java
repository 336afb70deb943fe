// Stand-in for the mobile ads SDK internal ad error parcel (unreached).
package com.google.android.gms.ads.internal.client;

public final class zze {
}
