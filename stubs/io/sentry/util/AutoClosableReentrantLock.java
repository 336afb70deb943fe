/*
 * Stand-in for the Sentry SDK's lock: acquire, then closing the token it gives, hold and free a
 * reentrant lock.
 */
package io.sentry.util;

import io.sentry.ISentryLifecycleToken;

import java.util.concurrent.locks.ReentrantLock;

public final class AutoClosableReentrantLock {
    private final ReentrantLock lock = new ReentrantLock();

    public ISentryLifecycleToken acquire() {
        lock.lock();
        return lock::unlock;
    }
}
