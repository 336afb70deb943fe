/*
 * Stand-in for Sentry Android's init callback: it runs on the options when init starts. The
 * game's configuration object has no options role, so it is only kept; nothing is set up to send.
 */
package unnamed;

import android.content.Context;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AndroidLogger;

public final class SentryInitCallback implements Sentry.OptionsConfiguration {
    private final AndroidLogger logger;
    private final Context context;
    public final Object configuration;

    public SentryInitCallback(AndroidLogger logger, Context context, Object configuration) {
        this.logger = logger;
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public void configure(SentryOptions options) {
        logger.log(SentryLevel.DEBUG, "Sentry options set for " + context.getPackageName(), null);
    }
}
