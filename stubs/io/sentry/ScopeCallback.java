/*
 * Stand-in for the Sentry SDK's scope callbacks; kind 4 tells its flag whether the scope already
 * has a session.
 */
package io.sentry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScopeCallback {
    private final int kind;
    private final AtomicBoolean flag;

    public ScopeCallback(int kind, AtomicBoolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void run(Scopes scope) {
        if (kind == 4) {
            flag.set(scope.sessionStarted);
        }
    }
}
