/*
 * Stand-in for Sentry Android's init holder (shrunk name `e1`): the lock init runs under.
 */
package io.sentry.android.core;

import io.sentry.t;

public final class e1 {
    public static final t b = new t();
}
