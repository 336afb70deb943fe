/*
 * Stand-in for the Sentry SDK's lock and its lifecycle token (shrunk name `t`): a(), then close(),
 * hold and free a reentrant lock.
 */
package io.sentry;

import java.util.concurrent.locks.ReentrantLock;

public final class t implements AutoCloseable {
    private final ReentrantLock lock = new ReentrantLock();

    public t a() {
        lock.lock();
        return this;
    }

    @Override
    public void close() {
        lock.unlock();
    }
}
