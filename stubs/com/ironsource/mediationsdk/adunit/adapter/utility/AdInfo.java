/* Stand-in for the IronSource SDK's ad info: handed to the listener, nothing read. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * This stub is empty, unlike the IronSource SDK's AdInfo, which carries the ad's network and
 * revenue data.
 */
public class AdInfo {
}
