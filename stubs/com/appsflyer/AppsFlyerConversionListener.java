/* Stand-in for the AppsFlyer SDK's conversion listener: passed as null, never called. */
package com.appsflyer;

/**
 * Declares no methods, unlike AppsFlyer's conversion and attribution callbacks.
 */
public interface AppsFlyerConversionListener {
}
