/*
 * Stand-in for the Sentry SDK's scope callbacks (shrunk name `n6`); kind 4 tells its flag whether
 * the scope already has a session.
 */
package io.sentry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class n6 {
    private final int kind;
    private final AtomicBoolean flag;

    public n6(int kind, AtomicBoolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void a(c1 scope) {
        if (kind == 4) {
            flag.set(scope.sessionStarted);
        }
    }
}
