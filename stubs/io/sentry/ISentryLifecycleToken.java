/*
 * Stand-in for the Sentry SDK's lock token: closing it frees the lock it was acquired from.
 */
package io.sentry;

public interface ISentryLifecycleToken extends AutoCloseable {
    @Override
    void close();
}
