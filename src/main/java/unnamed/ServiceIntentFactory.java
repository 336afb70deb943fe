/*
 * Builds a ServiceIntent by combining a Context from one provider with an Intent from another,
 * tagging it with the constant 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceIntentFactory implements IntentProvider {
    public final Provider2 contextProvider;
    public final Provider2 intentProvider;

    public ServiceIntentFactory(ContextSource contextSource, IntentSource intentSource) {
        this.contextProvider = contextSource;
        this.intentProvider = intentSource;
    }

    @Override
    public final ServiceIntent create() {
        // Both providers are queried on every create call, so each ServiceIntent gets the current
        // context and intent. The cast succeeds because the constructor only accepts a
        // ContextSource.
        Context context = ((ContextSource) this.contextProvider).getContext();
        Intent intent = (Intent) this.intentProvider.get();
        return new ServiceIntent(2, context, intent);
    }
}
