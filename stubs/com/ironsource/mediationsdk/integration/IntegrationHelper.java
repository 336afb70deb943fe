/* Stand-in for the IronSource SDK's integration check: counts the checks, checks nothing. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    public static int validations;

    /**
     * This stub only counts the call, unlike the IronSource SDK, which checks the integration and
     * logs the result.
     */
    public static void validateIntegration(Activity activity) {
        validations++;
    }
}
