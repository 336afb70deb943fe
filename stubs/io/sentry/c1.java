/*
 * Stand-in for the Sentry SDK's scopes (shrunk name `c1`): its options (h), a scope callback (n)
 * and a session start (k) that is only noted here, never sent.
 */
package io.sentry;

public final class c1 {
    private final o2 options;
    public boolean sessionStarted;

    public c1(o2 options) {
        this.options = options;
    }

    public o2 h() {
        return options;
    }

    public void n(n6 callback) {
        callback.a(this);
    }

    public void k() {
        sessionStarted = true;
    }
}
