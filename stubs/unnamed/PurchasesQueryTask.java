/*
 * Stand-in for the Play Billing library's owned purchases query, run on the client's worker: it
 * posts the store's owned purchases to the listener on the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchasesQueryTask implements Callable<Void> {
    private final BillingServiceImpl client;
    private final PurchaseListener listener;

    /**
     * The product type is ignored, so every owned purchase comes back, while Play Billing returns
     * only purchases of the type asked for.
     */
    public PurchasesQueryTask(BillingServiceImpl client, PurchaseListener listener, String productType) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() throws InterruptedException {
        // A hanging store answers nothing until the timeout cancels the query.
        while (BillingServiceImpl.hanging) {
            Thread.sleep(50);
        }
        ArrayList<StorePurchase> purchases = new ArrayList<>(BillingServiceImpl.owned);
        client.answer(listener, BillingServiceImpl.result(BillingServiceImpl.OK, ""), purchases);
        return null;
    }
}
