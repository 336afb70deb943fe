/*
 * Stand-in for the Sentry SDK's scopes: their options, a scope callback and a session start that
 * is only noted here, never sent.
 */
package io.sentry;

public final class Scopes {
    private final SentryOptions options;
    public boolean sessionStarted;

    public Scopes(SentryOptions options) {
        this.options = options;
    }

    public SentryOptions getOptions() {
        return options;
    }

    public void configureScope(ScopeCallback callback) {
        callback.run(this);
    }

    public void startSession() {
        sessionStarted = true;
    }
}
