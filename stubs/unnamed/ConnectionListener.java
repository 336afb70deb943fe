/* Stand-in for the Play Billing library's client state listener. */
package unnamed;

public interface ConnectionListener {
    void onBillingSetupFinished(PurchaseData billingResult);

    void onBillingServiceDisconnected();
}
