/* Stand-in for the Google Mobile Ads SDK's reward item: handed to the listener, nothing read. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
