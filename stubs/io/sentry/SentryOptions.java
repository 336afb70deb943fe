/*
 * Stand-in for the Sentry SDK's options, with the two settings the game reads.
 */
package io.sentry;

public final class SentryOptions {
    public boolean enableAutoSessionTracking = true;
    private final ReplayController replayController = new ReplayController();

    public boolean isEnableAutoSessionTracking() {
        return enableAutoSessionTracking;
    }

    public ReplayController getReplayController() {
        return replayController;
    }

    /** The session replay controller; starting it records nothing. */
    public static final class ReplayController {
        public void start() {
        }
    }
}
