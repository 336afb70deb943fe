/*
 * Carries a game activity and a task kind so one static MutantsGame helper can be run later
 * through a Runnable.
 */
package unnamed;

import com.misavex.mutants.MutantsGame;

/**
 * MutantsGame's UI-thread tasks, picked by kind: 0 shows the splash, 1 hides it, 2 checks the
 * network.
 */
public final class MutantsGameRunnable implements Runnable {
    public final MutantsGame activity;
    public final int kind;

    public MutantsGameRunnable(MutantsGame activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MutantsGame.showSplashFrame(activity);
                return;
            case 1:
                MutantsGame.hideSplashFrame(activity);
                return;
            // Any kind other than 0 or 1, not just 2, runs the network check.
            default:
                MutantsGame.checkNetworkAvailability(activity);
        }
    }
}
