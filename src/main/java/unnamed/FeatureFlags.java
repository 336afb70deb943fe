/*
 * Process-wide singleton holding one volatile boolean, false at class load.
 */
package unnamed;

public final class FeatureFlags {
   public static final FeatureFlags INSTANCE;

   public volatile boolean enabled;

   static {
      FeatureFlags flags = new FeatureFlags();
      flags.enabled = false;
      INSTANCE = flags;
   }
}
