/*
 * Receives the Mobile Ads initialization-complete callback and passes its InitializationStatus
 * unchanged to MutantsAdMob.onInitializationComplete, keeping no state of its own.
 */
package com.misavex.mutants;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final /* synthetic */ class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MutantsAdMob.onInitializationComplete(initializationStatus);
    }
}
