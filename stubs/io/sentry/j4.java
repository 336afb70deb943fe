/*
 * Stand-in for the Sentry SDK's entry point (shrunk name `j4`): init (c) runs the options
 * callback on the given options and keeps them in new scopes (b); nothing is sent anywhere.
 */
package io.sentry;

import java.lang.reflect.InvocationTargetException;

public final class j4 {
    private static volatile c1 scopes = new c1(new o2());

    public interface OptionsConfiguration {
        void configure(o2 options);
    }

    public static c1 b() {
        return scopes;
    }

    public static void c(o2 options, OptionsConfiguration callback)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        callback.configure(options);
        scopes = new c1(options);
    }
}
