/*
 * One Runnable class stands for several MutantsAdMob calls, chosen by the action fixed at
 * construction: 0 requests a video, 1 starts, 2 plays a video, and any other value displays the
 * consent form.
 */
package com.misavex.mutants;

public final /* synthetic */ class AdMobRunnable implements Runnable {
    public final /* synthetic */ int action;

    public /* synthetic */ AdMobRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MutantsAdMob.requestVideoOnMainThread();
                return;
            case 1:
                MutantsAdMob.startOnMainThread();
                return;
            case 2:
                MutantsAdMob.playVideoOnMainThread();
                return;
            default:
                MutantsAdMob.displayConsentForm();
                return;
        }
    }
}
