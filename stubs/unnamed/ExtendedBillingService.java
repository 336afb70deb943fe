/* Stand-in for the Play Billing library's client with billing overrides testing; same store. */
package unnamed;

import android.content.Context;

public final class ExtendedBillingService extends BillingServiceImpl {
    public ExtendedBillingService(PendingPurchasesSettings settings, Context context, PurchaseListener listener,
            BillingContext billingContext) {
        super(settings, context, listener, billingContext);
    }

    public ExtendedBillingService(PendingPurchasesSettings settings, Context context,
            BillingContext billingContext) {
        super(settings, context, billingContext);
    }
}
