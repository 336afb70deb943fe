/*
 * Connects native game code to a store billing client through static methods and native callbacks.
 * The expected order is init to build the client, then start to store the verification key and
 * connect, and only then queries and purchases, because each request checks the client and the
 * connected flag first. Product ids registered with addProductName are queried for details, which
 * are cached in productInfos and then needed to launch a purchase. The handle and onPurchases
 * methods take results back, convert them to BillingPurchase or BillingItemInfo, and pass them to
 * the native callbacks. Purchases in the purchased state are reported only after Security verifies
 * their signature with the stored key.
 */
package com.misavex.mutants;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.libsdl.app.SDLActivity;

import unnamed.FrozenListImpl;
import unnamed.DispatchTask;
import unnamed.ProductEntryBuilder;
import unnamed.FeatureSwitch;
import unnamed.ExtendedBillingService;
import unnamed.BillingContext;
import unnamed.BillingService;
import unnamed.BillingServiceImpl;
import unnamed.ConnectionListener;
import unnamed.PurchasesQueryTask;
import unnamed.ProductParams;
import unnamed.FrozenList;
import unnamed.PurchaseFlowParams;
import unnamed.ConsumeRequest;
import unnamed.OneTimeOffer;
import unnamed.StoreProduct;
import unnamed.PurchaseData;
import unnamed.ParseErrors;
import unnamed.StorePurchase;
import unnamed.PurchaseRecord;
import unnamed.ReplacementSettings;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;
import unnamed.PendingPurchasesSettings;
import unnamed.ProductEntry;
import unnamed.ProductListResult;
import unnamed.EventOwner;
import unnamed.PurchaseListDefaults;

public class MutantsBilling {
    private static final String LOG_TAG = "MutantsBilling";
    /**
     * Keys are registered product ids, and each value stays null until a successful details result
     * stores a product under that id. requestProductsInformations queries every key, and
     * requestProductPurchase needs a non-null value for its id.
     */
    private static final Map<String, StoreProduct> productInfos = new HashMap<>();
    /**
     * Stays null until init passes all its checks; every request method tests it before anything
     * else and reports code 2 when it is missing.
     */
    private static BillingService billingClient;
    /**
     * Set false by start, stop and disconnects, and set true only when setup finishes with
     * response code 0; requests report -1 while it is false.
     */
    private static boolean connected;

    /**
     * Returns true whatever the client or connection state, so callers still need isConnected
     * before making requests.
     */
    public static boolean isAvailable() {
        Log.d(LOG_TAG, "isAvailable");
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * A name is added only when it is absent, so registering a product again does not reset
     * details already fetched for it to null.
     */
    public static void addProductName(String productName) {
        Log.v(LOG_TAG, "addProductName : " + productName);
        if (!productInfos.containsKey(productName)) {
            productInfos.put(productName, null);
        }
    }

    public static void init() {
        Context context = SDLActivity.getContext();
        BillingContext builder = new BillingContext(context);
        builder.purchasesListener = new FeatureSwitch(16);
        builder.pendingPurchasesSettings = new PendingPurchasesSettings(12);
        BillingContext billingContext = builder;

        // Any failed check goes to ParseErrors.requireFailed and leaves billingClient unchanged,
        // so later calls log that the client is not initialized.
        if (context == null) {
            ParseErrors.requireFailed("Please provide a valid Context.");
        } else if (billingContext.purchasesListener == null) {
            ParseErrors.requireFailed("Please provide a valid listener for purchases updates.");
        } else if (billingContext.pendingPurchasesSettings == null) {
            ParseErrors.requireFailed("Pending purchases for one-time products must be supported.");
        } else {
            FeatureSwitch purchasesListener = billingContext.purchasesListener;
            PendingPurchasesSettings pendingSettings = billingContext.pendingPurchasesSettings;
            BillingServiceImpl client;

            if (purchasesListener != null) {
                // BillingContext.usesExtendedService picks which implementation is built; both are
                // BillingServiceImpl types, which the casts in onResume and restoreTransactions
                // rely on.
                client = billingContext.usesExtendedService()
                        ? new ExtendedBillingService(pendingSettings, context, purchasesListener, billingContext)
                        : new BillingServiceImpl(pendingSettings, context, purchasesListener, billingContext);
            } else {
                client = billingContext.usesExtendedService()
                        ? new ExtendedBillingService(pendingSettings, context, billingContext)
                        : new BillingServiceImpl(pendingSettings, context, billingContext);
            }

            billingClient = client;
        }
    }

    /**
     * Before init, this only logs a warning, and the key is not stored either.
     */
    public static void start(String key) {
        Log.v(LOG_TAG, "start");
        if (billingClient != null) {
            // The key is stored before connecting so purchase results that arrive after connection
            // can be verified with it.
            Security.setRegisteredKey(key);

            // Clearing the flag first makes tryStartConnection open a new connection instead of
            // logging that it is already connected.
            connected = false;

            tryStartConnection();
        } else
            Log.w(LOG_TAG, "start : client is not initialized.");
    }

    /**
     * No attempt is made while the flag is true, which avoids a second connection. A setup result
     * with a non-zero code leaves the flag false and schedules no retry; only a disconnect
     * triggers a reconnect.
     */
    private static void tryStartConnection() {
        Log.v(LOG_TAG, "tryStartConnection");
        if (billingClient == null) {
            Log.w(LOG_TAG, "tryStartConnection : client not initialized.");
        } else if (!connected) {
            billingClient.startConnection(new ConnectionListener() {
                @Override
                public void onBillingSetupFinished(@NonNull PurchaseData billingResult) {
                    if (billingResult.responseCode == 0) {
                        Log.d(LOG_TAG, "onBillingSetupFinished");
                        setConnected(true);
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                    Log.d(LOG_TAG, "onBillingServiceDisconnected");
                    // The flag is cleared before reconnect so that tryStartConnection does not
                    // skip the new attempt.
                    setConnected(false);
                    reconnect();
                }
            });
        } else
            Log.w(LOG_TAG, "tryStartConnection: already connected");
    }

    /**
     * The flag is cleared before the connection ends, so requests made after stop report -1
     * without touching the client.
     */
    public static void stop() {
        Log.v(LOG_TAG, "stop");
        connected = false;

        if (billingClient != null)
            billingClient.endConnection();
    }

    public static void setConnected(boolean connected) {
        MutantsBilling.connected = connected;
    }

    public static void reconnect() {
        tryStartConnection();
    }

    /**
     * Unlike restoreTransactions, this checks only that the client exists and not the connected
     * flag, and it uses listener tag 17 instead of 18. The query is submitted with a 30000 ms (30
     * second) limit.
     */
    public static void onResume() {
        if (billingClient != null) {
            FeatureSwitch listener = new FeatureSwitch(17);
            BillingServiceImpl client = (BillingServiceImpl) billingClient;
            // Query the in-app purchases asynchronously; if the task cannot be scheduled, report the error with an empty list
            if (BillingServiceImpl.submitWithTimeout(new PurchasesQueryTask(client, listener, "inapp"), 30000L,
                    new DispatchTask(10, client, listener), client.callbackHandler(), client.executor()) == null) {
                PurchaseData result = client.errorResult();
                client.recordFailure(25, 9, result);
                FrozenListImpl emptyList = FrozenList.EMPTY;
                listener.handlePurchases(result, PurchaseListDefaults.EMPTY);
            }
        }
    }

    /**
     * Before the client exists the native side gets code 2, and before connection it gets -1, both
     * with a null item array.
     */
    public static void requestProductsInformations() {
        Log.v(LOG_TAG, "requestProductsInformations");

        if (billingClient == null) {
            Log.w(LOG_TAG, "requestProductsInformations : client not initialized");
            onListProductsCallback(2 /*BillingResponseCode.SERVICE_UNAVAILABLE*/, "System not initialized", null);
        } else if (!connected) {
            Log.i(LOG_TAG, "requestProductsInformations : client not connected");
            onListProductsCallback(-1, "Billing Client not connected", null);
        } else {
            ArrayList<ProductEntry> productList = new ArrayList();

            // Each query covers every registered id, including ids whose details are already
            // cached.
            for(String productId : productInfos.keySet()) {
                ProductEntryBuilder entryBuilder = new ProductEntryBuilder();
                entryBuilder.productId = productId;

                // HashMap allows a null key, so addProductName(null) would make this check stop
                // the whole query.
                if (productId == null) {
                    ParseErrors.requireFailed("Product id must be provided.");
                    return;
                }
                productList.add(new ProductEntry(entryBuilder));
            }

            ProductQueryBuilder queryBuilder = new ProductQueryBuilder(7, false);

            // With no registered names this returns without any native callback, so the native
            // side receives no list result from this call.
            if (productList.isEmpty()) {
                ParseErrors.requireFailed("Product list cannot be empty.");
                return;
            }

            HashSet<String> productTypes = new HashSet<>();
            for (ProductEntry product : productList) {
                productTypes.add("inapp");
            }

            if (productTypes.size() > 1) {
                ParseErrors.requireFailed("All products should be of the same product type.");
                return;
            }

            if ((queryBuilder.productList = FrozenList.copyOf(productList)) == null) {
                ParseErrors.requireFailed("Product list must be set to a non empty list.");
                return;
            }

            ProductQuery queryProductDetailsParams = new ProductQuery(queryBuilder);

            // Results are handed to the listener rather than returned, so this method gives no
            // native callback on the success path.
            billingClient.queryProductDetails(queryProductDetailsParams, new FeatureSwitch(19));
        }
    }

    /**
     * Failures reach onPurchaseCallback with a null purchase: 2 before init, -1 before connection,
     * and 5 for an empty identifier or one without cached details.
     */
    public static void requestProductPurchase(String identifier) {
        if (billingClient == null) {
            Log.w(LOG_TAG, "requestProductPurchase : client not initialized");
            onPurchaseCallback(2 /*BillingResponseCode.SERVICE_UNAVAILABLE*/, "System not initialized", null);
        } else if (!connected) {
            Log.i(LOG_TAG, "requestProductPurchase : client not connected");
            onPurchaseCallback(-1, "Billing Client not connected", null);
        } else if (TextUtils.isEmpty(identifier)) {
            Log.w(LOG_TAG, "requestProductPurchase : product identifier is null");
            onPurchaseCallback(5, "Product is not valid", null);
        } else {
            // A non-null value here means an earlier successful details result included this id.
            StoreProduct product = productInfos.get(identifier);

            if (product != null) {

                ArrayList<ProductParams> productParams = new ArrayList();
                EventOwner paramsBuilder = new EventOwner(3, false);
                paramsBuilder.product = product;

                // The offer token is attached only when the product has a one-time offer and that
                // offer has a token; otherwise the builder keeps its default.
                if (product.oneTimeOffer() != null) {
                    String offerToken = product.oneTimeOffer().offerToken;
                    if (offerToken != null)
                        paramsBuilder.offerToken = offerToken;
                }
                productParams.add(new ProductParams(paramsBuilder));

                ArrayList<ProductParams> paramsList = new ArrayList<>(productParams);

                if (paramsList.isEmpty()) {
                    ParseErrors.requireFailed("Details of the products must be provided.");
                    return;
                }

                for (ProductParams params : paramsList) {
                    if (params == null) {
                        ParseErrors.requireFailed("ProductDetailsParams cannot be null.");
                        return;
                    }
                }

                PurchaseFlowParams flowParams = new PurchaseFlowParams();
                // The flag is true when the first product's JSON has a non-empty packageName,
                // since optString gives an empty string for a missing key.
                flowParams.hasPackageName = !paramsList.get(0).product.json.optString("packageName").isEmpty();

                // No previous purchase is replaced by this flow
                String oldPurchaseToken = null;
                String oldProductId = null;
                String originalExternalTransactionId = null;
                boolean hasOldPurchase = !TextUtils.isEmpty(oldPurchaseToken) || !TextUtils.isEmpty(oldProductId);

                if (hasOldPurchase && !TextUtils.isEmpty(originalExternalTransactionId)) {
                    ParseErrors.requireFailed("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }

                flowParams.replacement = new ReplacementSettings(8);
                flowParams.legacyItems = new ArrayList<>();
                flowParams.productParamsList = FrozenList.copyOf(paramsList);

                // MutantsGame.getInstance() is passed as the first argument to launchPurchaseFlow.
                // The outcome is not returned here; it later reaches onPurchasesUpdated or
                // onPurchasesQueried through the listeners.
                billingClient.launchPurchaseFlow(MutantsGame.getInstance(), flowParams);
            } else {
                Log.w(LOG_TAG, "requestProductPurchase : no product details found");
                onPurchaseCallback(5, "Error : No product details found", null);
            }
        }
    }

    /**
     * Uses the same scheduling and failure fallback as onResume but requires a connection first
     * and uses listener tag 18.
     */
    public static void restoreTransactions() {
        Log.v(LOG_TAG, "restoreTransactions");

        if (billingClient == null) {
            Log.w(LOG_TAG, "requestProductPurchase : client not initialized");
            onRestoreCallback(2 /*BillingResponseCode.SERVICE_UNAVAILABLE*/, "System not initialized", null);
        } else if (!connected) {
            Log.i(LOG_TAG, "requestProductPurchase : client not connected");
            onRestoreCallback(-1, "Billing Client not connected", null);
        } else {
            FeatureSwitch listener = new FeatureSwitch(18);
            BillingServiceImpl client = (BillingServiceImpl) billingClient;
            // Query the in-app purchases asynchronously; if the task cannot be scheduled, report the error with an empty list
            if (BillingServiceImpl.submitWithTimeout(new PurchasesQueryTask(client, listener, "inapp"), 30000L,
                    new DispatchTask(10, client, listener), client.callbackHandler(), client.executor()) == null) {
                PurchaseData result = client.errorResult();
                client.recordFailure(25, 9, result);
                FrozenListImpl emptyList = FrozenList.EMPTY;
                listener.handlePurchases(result, PurchaseListDefaults.EMPTY);
            }
        }
    }

    /**
     * Failures reach onConsumeCallback: 2 before init, -1 before connection, and 5 for a null or
     * empty token.
     */
    public static void consumeItem(String purchaseToken) {
        Log.v(LOG_TAG, "consumeItem");

        if (billingClient == null) {
            Log.w(LOG_TAG, "consumeItem : client not initialized");
            onConsumeCallback(2 /*BillingResponseCode.SERVICE_UNAVAILABLE*/, "System not initialized");
        } else if (!connected) {
            Log.i(LOG_TAG, "consumeItem : client not connected");
            onConsumeCallback(-1, "Billing Client not connected");
        } else if (TextUtils.isEmpty(purchaseToken)) {
            Log.w(LOG_TAG, "consumeItem : token is null");
            onConsumeCallback(5, "Purchase token is not valid");
        } else if (purchaseToken != null) {
            ConsumeRequest consumeParams = new ConsumeRequest();
            consumeParams.purchaseToken = purchaseToken;
            // The consume result reaches listener tag 15, not this method.
            FeatureSwitch listener = new FeatureSwitch(15);
            billingClient.consume(listener, consumeParams);
        } else {
            ParseErrors.requireFailed("Purchase token must be set");
        }
    }

    /**
     * A non-zero code is passed on with a null array. On success the array keeps the order of the
     * returned list, and each product is cached under its own productId, so an id that was never
     * registered becomes purchasable too. For example, three returned products give an array of
     * length 3 and three map entries.
     */
    public static void handleProductsInfoResult(PurchaseData billingResult, ProductListResult productDetailsList) {
        if (billingResult.responseCode != 0) {
            onListProductsCallback(billingResult.responseCode, billingResult.debugMessage, null);
        } else {
            List<StoreProduct> details = productDetailsList.products;
            BillingItemInfo[] items = new BillingItemInfo[details.size()];

            for (int i = 0; i < details.size(); i++) {
                StoreProduct item = details.get(i);
                items[i] = new BillingItemInfo(item);

                productInfos.put(item.productId, item);
            }

            onListProductsCallback(billingResult.responseCode, billingResult.debugMessage, items);
        }
    }

    /**
     * The token is not used; only the code and message reach the native side.
     */
    public static void handleConsumeResult(PurchaseData billingResult, String purchaseToken) {
        onConsumeCallback(billingResult.responseCode, billingResult.debugMessage);
    }

    /**
     * Unlike handlePurchases, this checks no signatures and keeps pending purchases, so every
     * returned purchase is converted. A code of 0 with a null list still gives a null array.
     */
    public static void handleRestoreResult(PurchaseData billingResult, List<StorePurchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null) {
            onRestoreCallback(billingResult.responseCode, billingResult.debugMessage, null);
        } else {
            BillingPurchase[] items = new BillingPurchase[purchases.size()];

            for (int i = 0; i < purchases.size(); i++) {
                StorePurchase purchase = purchases.get(i);

                items[i] = new BillingPurchase(purchase);
            }

            onRestoreCallback(billingResult.responseCode, billingResult.debugMessage, items);
        }
    }

    /**
     * Both update and query results go through the same handling, so a purchase seen by either
     * path is verified and reported the same way.
     */
    public static void onPurchasesUpdated(PurchaseData billingResult, List<StorePurchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    public static void onPurchasesQueried(PurchaseData billingResult, List<StorePurchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    /**
     * The native side gets one callback per purchase instead of one per batch: three purchases can
     * give up to three calls, and an empty list with code 0 gives none. A non-zero code or a null
     * list gives a single callback with a null purchase.
     */
    private static void handlePurchases(PurchaseData billingResult, List<StorePurchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null) {
            onPurchaseCallback(billingResult.responseCode, billingResult.debugMessage, null);
        } else {
            for (StorePurchase purchase : purchases) {
                // A raw state of 4 means pending (2), anything else is treated as purchased (1)
                int purchaseState = purchase.json.optInt("purchaseState", 1);
                int finalState = purchaseState != 4 ? 1 : 2;

                // For example, a raw state of 0 or a missing key maps to 1 and goes through
                // verification, while 4 maps to 2 and is reported with the success code but a null
                // purchase.
                switch (finalState) {
                    case 1:
                            final String purchaseJson = purchase.originalJson;
                            final String signature = purchase.signature;

                            // A purchased item that fails verification is dropped silently, with
                            // no native callback at all.
                            if (Security.verifyPurchase(purchaseJson, signature)) {
                                /* AppsFlyer */
                                MutantsAppsFlyer.trackPurchase(purchase, productInfos);

                                onPurchaseCallback(billingResult.responseCode, billingResult.debugMessage, new BillingPurchase(purchase));
                            }
                        break;

                    case 2:
                        onPurchaseCallback(billingResult.responseCode, billingResult.debugMessage, null);
                        break;
                }
            }
        }
    }

    /**
     * These bodies come from the loaded native library; a call made before it is registered fails
     * with UnsatisfiedLinkError.
     */
    public static native void onPurchaseCallback(int billingResultCode, String debugMessage, BillingPurchase purchase);
    public static native void onListProductsCallback(int billingResultCode, String debugMessage, BillingItemInfo[] itemInfos);
    public static native void onRestoreCallback(int billingResultCode, String debugMessage, BillingPurchase[] purchases);
    public static native void onConsumeCallback(int billingResultCode, String debugMessage);

    /**
     * Flat copy of one store purchase in public fields that the native callbacks receive.
     */
    public static class BillingPurchase {
        public String m_PackageID;
        public String m_ProductId;
        public String m_OrderID;
        public long m_PurchaseTime;
        public int m_PurchaseState;
        public String m_PurchaseToken;
        public String m_DeveloperPayload;

        public String m_JSON;
        public String m_Signature;

        /**
         * An empty orderId becomes null, and other missing strings become empty strings through
         * optString. A missing purchaseTime becomes 0. The token is read from "token", then
         * "purchaseToken", then falls back to an empty string. Only the first product id is kept,
         * and m_ProductId stays null when the list is empty. The state uses the same 4-to-2,
         * otherwise-1 mapping as handlePurchases.
         */
        public BillingPurchase(StorePurchase purchase) {
            JSONObject originalJson = purchase.json;

            final String responseOrderId = originalJson.optString("orderId");
            final int purchaseState = originalJson.optInt("purchaseState", 1);

            m_OrderID = TextUtils.isEmpty(responseOrderId) ? null : responseOrderId;
            m_PackageID = originalJson.optString("packageName");

            if (purchase.products().size() >= 1)
                m_ProductId = purchase.products().get(0);

            m_PurchaseTime = originalJson.optLong("purchaseTime");

            m_PurchaseState = purchaseState != 4 ? 1 : 2;
            m_PurchaseToken = originalJson.optString("token", originalJson.optString("purchaseToken"));
            m_DeveloperPayload = originalJson.optString("developerPayload");

            m_JSON = purchase.originalJson;
            m_Signature = purchase.signature;
        }

        public BillingPurchase(PurchaseRecord purchase) {
            m_OrderID = "";
            m_PackageID = "";
            throw null;
        }
    }

    /**
     * Product details flattened for onListProductsCallback.
     */
    public static class BillingItemInfo {
        public String m_ProductID;
        public String m_Type; // product type, e.g. inapp
        public String m_Title;
        public String m_Description;
        public String m_Price;
        public String m_CurrencyCode;
        /**
         * The price is in millionths of the currency unit, so 1990000 stands for 1.99. It stays 0,
         * and the two price strings stay null, when the product has no one-time offer.
         */
        public long m_PriceMicros;

        public BillingItemInfo(StoreProduct details) {
            m_ProductID = details.productId;
            m_Type = details.productType;
            m_Title = details.title;
            m_Description = details.description;

            OneTimeOffer oneTimePurchaseOfferDetails = details.oneTimeOffer();

            if (oneTimePurchaseOfferDetails != null) {
                m_Price = oneTimePurchaseOfferDetails.formattedPrice;
                m_CurrencyCode = oneTimePurchaseOfferDetails.currencyCode;
                m_PriceMicros = oneTimePurchaseOfferDetails.priceMicros;
            }
        }
    }

    /**
     * Checks purchase signatures against the RSA public key given to start, which is
     * Base64-encoded X.509 data decoded again on every check.
     */
    public static class Security {
        private static final String KEY_FACTORY_ALGORITHM = "RSA";
        private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

        /**
         * Stays null until start runs with an initialized client, so verifyPurchase returns false
         * until then.
         */
        public static String registeredKey;

        private Security() {
            // Do nothing
        }

        public static void setRegisteredKey(String key) {
            registeredKey = key;
        }

        public static boolean verifyPurchase(String signedData, String signature) {
            // Missing data returns false without an exception, so the caller simply skips that
            // purchase.
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(registeredKey) || TextUtils.isEmpty(signature))  {
                Log.e(LOG_TAG, "Purchase verification failed: missing data.");
                return false;
            }

            PublicKey key = generatePublicKey(registeredKey);
            return verify(key, signedData, signature);
        }

        /**
         * A bad key spec is logged and passed to ParseErrors.throwInvalidArgument; null comes back
         * only if that call returns.
         */
        private static PublicKey generatePublicKey(String encodedPublicKey) {
            try {
                // Unlike the signature decode in verify, an IllegalArgumentException from a
                // malformed key string is not caught here.
                byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
                return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                // This "can't happen" error.
                ParseErrors.throwUnchecked(e);
                return null;
            } catch (InvalidKeySpecException e) {
                Log.e(LOG_TAG, "Invalid key specification.");
                ParseErrors.throwInvalidArgument(e);
                return null;
            }
        }

        private static boolean verify(PublicKey publicKey, String signedData, String signature) {
            Signature sig;

            byte[] signatureBytes;
            try {
                // A malformed Base64 signature counts as a failed check rather than an error.
                signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "Base64 decoding failed.");
                return false;
            }

            try {
                sig = Signature.getInstance(SIGNATURE_ALGORITHM);
                sig.initVerify(publicKey);
                // getBytes uses the platform default charset, which is UTF-8 on Android, and the
                // bytes must match exactly what the store signed.
                sig.update(signedData.getBytes());
                if (!sig.verify(signatureBytes)) {
                    Log.e(LOG_TAG, "Signature verification failed.");
                    return false;
                }
                return true;
            } catch (NoSuchAlgorithmException e) {
                Log.e(LOG_TAG, "NoSuchAlgorithmException.");
            } catch (InvalidKeyException e) {
                Log.e(LOG_TAG, "Invalid key specification.");
            } catch (SignatureException e) {
                Log.e(LOG_TAG, "Signature exception.");
            }

            // Every caught exception is logged and ends here, so verification errors and
            // mismatches both give false.
            return false;
        }
    }
}
