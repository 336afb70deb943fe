/*
 * Immutable snapshot that copies every value of a ParamsBuilder into final fields during
 * construction. Later changes to the builder's scalar fields do not reach an existing snapshot.
 */
package unnamed;

public final class ParamsSnapshot {
   public final Settings settings;

   public final Entry[] entries;

   public final Config primaryConfig;

   public final Config secondaryConfig;

   public final long startTimeMillis;

   public final long endTimeMillis;

   public final long lastUpdateMillis;

   public final long expiryMillis;

   public final int retryDelay;

   public final int batchSize;

   public final int maxRetries;

   public final int retryLimit;

   public final int maxEntries;

   public final boolean enabled;

   public ParamsSnapshot(ParamsBuilder builder) {
      super();
      this.retryLimit = builder.retryLimit;
      this.maxRetries = builder.maxRetries;
      this.startTimeMillis = builder.startTimeMillis;
      this.endTimeMillis = builder.endTimeMillis;
      this.lastUpdateMillis = builder.lastUpdateMillis;
      this.expiryMillis = builder.expiryMillis;
      Settings settings = builder.settings;
      // getClass() serves as a null check here: a null builder.settings throws
      // NullPointerException, so settings is never null in a constructed snapshot.
      settings.getClass();
      this.settings = settings;
      this.retryDelay = builder.retryDelay;
      // Only the array reference is copied, so the snapshot and builder share one entries array
      // and writes to its elements show through both.
      this.entries = builder.entries;
      this.maxEntries = builder.maxEntries;
      this.primaryConfig = builder.primaryConfig;
      this.secondaryConfig = builder.secondaryConfig;
      this.enabled = builder.enabled;
      this.batchSize = builder.batchSize;
   }
}
