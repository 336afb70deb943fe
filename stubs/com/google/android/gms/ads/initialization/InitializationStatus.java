/* Stand-in for the Google Mobile Ads SDK's initialization status: handed to the listener, nothing read. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
