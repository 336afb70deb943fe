/*
 * Stand-in for Sentry Android's init callback: it runs on the options when init starts. The
 * game's configuration object has no options role, so it is only kept; nothing is set up to send.
 */
package unnamed;

import android.content.Context;

import io.sentry.SentryLevel;
import io.sentry.android.core.w;
import io.sentry.j4;
import io.sentry.o2;

public final class SentryInitCallback implements j4.OptionsConfiguration {
    private final w logger;
    private final Context context;
    public final Object configuration;

    public SentryInitCallback(w logger, Context context, Object configuration) {
        this.logger = logger;
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public void configure(o2 options) {
        logger.d(SentryLevel.DEBUG, "Sentry options set for " + context.getPackageName(), null);
    }
}
