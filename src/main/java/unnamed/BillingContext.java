package unnamed;

import android.content.Context;

public final class BillingContext {
   public final Context context;

   public volatile FeatureSwitch eventLogger;

   public volatile PendingPurchasesSettings serviceHelper;

   public BillingContext(Context context) {
      super();
      this.context = context;
   }

   public final boolean usesExtendedService() {
      try {
         Context context = this.context;
         return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
               .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
      } catch (Exception e) {
         Logger.logError("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
         return false;
      }
   }
}
