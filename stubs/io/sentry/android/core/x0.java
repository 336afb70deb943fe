/*
 * Stand-in for a Sentry Android holder (shrunk name `x0`) that DispatchTask's unreached kind 14
 * fills: the loaded object and whether it loaded.
 */
package io.sentry.android.core;

public final class x0 {
    public Object e;
    public boolean d;
}
