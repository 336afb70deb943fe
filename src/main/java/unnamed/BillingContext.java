/*
 * Holds the app's Android context and two volatile slots for shared settings. It also reads one
 * boolean flag from the application's manifest meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class BillingContext {
   public final Context context;

   public volatile FeatureSwitch purchasesListener;

   public volatile PendingPurchasesSettings pendingPurchasesSettings;

   public BillingContext(Context context) {
      this.context = context;
   }

   public final boolean usesExtendedService() {
      try {
         // A null meta-data bundle or a failed package lookup throws, which the catch below logs
         // and turns into false.
         return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
               .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
      } catch (Exception e) {
         Logger.logError("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
         return false;
      }
   }
}
