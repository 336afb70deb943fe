/*
 * Stand-in for Sentry Android's init holder: the lock init runs under.
 */
package io.sentry.android.core;

import io.sentry.util.AutoClosableReentrantLock;

public final class SentryAndroid {
    public static final AutoClosableReentrantLock staticLock = new AutoClosableReentrantLock();
}
