// Stand-in for Play Asset Delivery's listener registry (unreached).
package unnamed;

import java.util.function.Supplier;

public final class PackListenerRegistry {
    public PackLogger logger;
    public PackProgressTracker progressTracker;
    public PackTypeResolver typeResolver;
    public Object confirmationHandler;
    public Supplier callbackExecutor, backgroundExecutor;
}
