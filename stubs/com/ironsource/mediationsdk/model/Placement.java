/* Stand-in for the IronSource SDK's placement: handed to the listener, nothing read. */
package com.ironsource.mediationsdk.model;

/**
 * This stub is empty, unlike the IronSource SDK's Placement, which carries the reward name and
 * amount.
 */
public class Placement {
}
