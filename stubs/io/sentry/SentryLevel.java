/*
 * Stand-in for the Sentry SDK's event level.
 */
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
