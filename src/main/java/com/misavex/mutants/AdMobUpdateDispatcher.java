/*
 * Forwards a consent form error to MutantsAdMob.handleConsentFormError, with no state or checks.
 */
package com.misavex.mutants;

import unnamed.ConsentFormError;

public final /* synthetic */ class AdMobUpdateDispatcher {
    public static /* synthetic */ void dispatchAdUpdate(ConsentFormError adError) {
        MutantsAdMob.handleConsentFormError(adError);
    }
}
