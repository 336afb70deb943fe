/*
 * Stand-in for the Play Billing library's client and the store behind it. The store works only
 * from what a test gives it through the static setters below; it holds no key, signs nothing and
 * reaches no network. It answers unpaid: a purchase flow buys nothing and nothing is owned unless
 * a test adds a purchase. Results reach listeners on the main thread; owned purchases are queried
 * on a worker thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import org.json.JSONException;

public class BillingServiceImpl extends BillingService {
    static final int OK = 0, USER_CANCELED = 1, ERROR = 6, ITEM_NOT_OWNED = 8;

    private static final Map<String, StoreProduct> catalogue = new ConcurrentHashMap<>();
    static final List<StorePurchase> owned = new CopyOnWriteArrayList<>();
    private static volatile int connectCode;
    static volatile boolean hanging;
    private static volatile ConnectionListener connection;
    private static final ExecutorService worker = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "store-worker");
        thread.setDaemon(true);
        return thread;
    });

    private final PurchaseListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Test setup: empties the catalogue and the owned purchases, connects with OK, stops hanging. */
    public static void reset() {
        catalogue.clear();
        owned.clear();
        connectCode = OK;
        hanging = false;
        connection = null;
    }

    /** Test setup: the code the next connections finish with. */
    public static void setConnectCode(int code) {
        connectCode = code;
    }

    /** Test setup: a product the store knows, as its details JSON ("productId", "type", ...). */
    public static void addProduct(String detailsJson) throws JSONException {
        StoreProduct product = new StoreProduct(detailsJson);
        catalogue.put(product.productId, product);
    }

    /** Test setup: a purchase, JSON and signature made by the test; owned, and what a flow buys. */
    public static void addPurchase(String purchaseJson, String signature) throws JSONException {
        owned.add(new StorePurchase(purchaseJson, signature));
    }

    /** Test setup: while true, owned purchases queries get no answer, so they time out. */
    public static void setHanging(boolean hang) {
        hanging = hang;
    }

    /** Test setup: the store drops the current connection. */
    public static void disconnect() {
        ConnectionListener listener = connection;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onBillingServiceDisconnected);
        }
    }

    /**
     * The settings, context and billingContext are never read, so no service is bound, whereas the
     * Play Billing library's client uses its context to bind to the Play Store's billing service.
     */
    public BillingServiceImpl(PendingPurchasesSettings settings, Context context, PurchaseListener listener,
            BillingContext billingContext) {
        purchasesListener = listener;
    }

    public BillingServiceImpl(PendingPurchasesSettings settings, Context context,
            BillingContext billingContext) {
        this(settings, context, null, billingContext);
    }

    static PurchaseData result(int code, String message) {
        return new PurchaseData(code, message);
    }

    void answer(PurchaseListener listener, PurchaseData data, Object result) {
        handler.post(() -> listener.handlePurchases(data, result));
    }

    @Override
    public void startConnection(ConnectionListener listener) {
        connection = listener;
        PurchaseData data = result(connectCode, connectCode == OK ? "" : "Store connection failed.");
        handler.post(() -> listener.onBillingSetupFinished(data));
    }

    @Override
    public void endConnection() {
        connection = null;
    }

    @Override
    public void queryProductDetails(ProductQuery query, PurchaseListener listener) {
        List<StoreProduct> found = new ArrayList<>();
        for (ProductEntry entry : query.productList) {
            StoreProduct product = catalogue.get(entry.productId);
            if (product != null) {
                found.add(product);
            }
        }
        answer(listener, result(OK, ""), new ProductListResult(found));
    }

    /** Hands back an added purchase of the product asked, else buys nothing. */
    @Override
    public void launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        // The activity is not used, no purchase screen appears and the launch returns nothing,
        // unlike the Play Billing library, which shows its purchase screen over the activity and
        // returns a BillingResult from the launch; here the outcome comes only through the
        // purchases listener.
        String productId = params.productParamsList.get(0).product.productId;
        for (StorePurchase purchase : owned) {
            if (purchase.products().contains(productId)) {
                answer(purchasesListener, result(OK, ""), Collections.singletonList(purchase));
                return;
            }
        }
        answer(purchasesListener, result(USER_CANCELED, "The purchase was not paid."), null);
    }

    @Override
    public void consume(PurchaseListener listener, ConsumeRequest request) {
        for (StorePurchase purchase : owned) {
            if (purchase.purchaseToken().equals(request.purchaseToken) && owned.remove(purchase)) {
                answer(listener, result(OK, ""), request.purchaseToken);
                return;
            }
        }
        answer(listener, result(ITEM_NOT_OWNED, "Item not owned."), request.purchaseToken);
    }

    /**
     * Runs task on executor and, when it is not done after timeoutMs, cancels it and runs onTimeout
     * on handler. Returns null when the executor refuses the task.
     */
    public static Future<?> submitWithTimeout(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public Handler callbackHandler() {
        return handler;
    }

    public ExecutorService executor() {
        return worker;
    }

    public PurchaseData errorResult() {
        return result(ERROR, "The query could not be scheduled.");
    }

    public void recordFailure(int reason, int operation, PurchaseData result) {
        Log.w("BillingClient", "Failure " + reason + " in operation " + operation + ": "
                + result.responseCode);
    }
}
