/*
 * Stand-in for the Play Billing library's result listeners, merged as the code merges them: the
 * second argument is a purchase list, a consumed token or a ProductListResult.
 */
package unnamed;

public interface PurchaseListener {
    void handlePurchases(PurchaseData data, Object result);
}
