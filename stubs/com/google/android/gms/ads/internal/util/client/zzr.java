// Stand-in for the mobile ads SDK internal dynamite load failure (unreached).
package com.google.android.gms.ads.internal.util.client;

public class zzr extends RuntimeException {
}
