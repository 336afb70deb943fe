/*
 * Stand-in for the Sentry SDK's options (shrunk name `o2`), with the two settings the game reads.
 */
package io.sentry;

public final class o2 {
    public boolean enableAutoSessionTracking = true;
    private final Replay replayController = new Replay();

    public boolean isEnableAutoSessionTracking() {
        return enableAutoSessionTracking;
    }

    public Replay getReplayController() {
        return replayController;
    }

    /** The session replay controller; starting it (v) records nothing. */
    public static final class Replay {
        public void v() {
        }
    }
}
