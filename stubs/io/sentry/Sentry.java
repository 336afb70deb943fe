/*
 * Stand-in for the Sentry SDK's entry point: init runs the options callback on the given options
 * and keeps them in new scopes (getCurrentScopes); nothing is sent anywhere.
 */
package io.sentry;

import java.lang.reflect.InvocationTargetException;

public final class Sentry {
    private static volatile Scopes scopes = new Scopes(new SentryOptions());

    public interface OptionsConfiguration {
        void configure(SentryOptions options);
    }

    public static Scopes getCurrentScopes() {
        return scopes;
    }

    /**
     * This stub never throws the declared reflection exceptions; the Sentry SDK's
     * options-container init can throw them.
     */
    public static void init(SentryOptions options, OptionsConfiguration callback)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        callback.configure(options);
        scopes = new Scopes(options);
    }
}
