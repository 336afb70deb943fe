/* Stand-in for the Play Billing library's client API; BillingServiceImpl does the work. */
package unnamed;

import android.app.Activity;

public abstract class BillingService {
    public abstract void startConnection(ConnectionListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetails(ProductQuery query, PurchaseListener listener);

    public abstract void launchPurchaseFlow(Activity activity, PurchaseFlowParams params);

    public abstract void consume(PurchaseListener listener, ConsumeRequest request);
}
