/*
 * Static forwarders: one passes a consent form error to MutantsAdMob.onStartConsentError, the
 * other triggers MutantsAdMob's main-thread consent form display.
 */
package com.misavex.mutants;

import unnamed.ConsentFormError;

public final /* synthetic */ class AdMobEventDispatcher {
    public static /* synthetic */ void dispatchAdEvent(ConsentFormError adError) {
        MutantsAdMob.onStartConsentError(adError);
    }

    public static /* synthetic */ void dispatchAdStart() {
        MutantsAdMob.displayConsentFormOnMainThread();
    }
}
