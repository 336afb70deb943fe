/*
 * Robolectric tests for the billing bridge that call it as native code does and check the code and
 * payload each native callback receives. BillingServiceImpl supplies the store side: products,
 * purchases, connection codes and hanging queries set by each test. Purchases are signed in the
 * test with a fresh RSA key whose public half is passed to start, so only purchases signed with it
 * verify. Most answers arrive on the main looper after idle, while owned-purchase queries run on a
 * worker and need await.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import unnamed.BillingServiceImpl;

/** The billing bridge as the native game calls it, down to the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Native callback names; each recorded call has the result code in args[0] and the payload in
     * args[2].
     */
    private static final String PURCHASE = "MutantsBilling.onPurchaseCallback";
    private static final String LIST = "MutantsBilling.onListProductsCallback";
    private static final String RESTORE = "MutantsBilling.onRestoreCallback";
    private static final String CONSUME = "MutantsBilling.onConsumeCallback";
    /**
     * A product as the store returns it; its 990000 price micros are 0.99 EUR, the revenue
     * expected in AppsFlyer after a sale.
     */
    private static final String GEMS = "{\"productId\":\"gems\",\"type\":\"inapp\",\"title\":\"Gems\","
            + "\"description\":\"A bag of gems\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"0,99 €\","
            + "\"priceCurrencyCode\":\"EUR\",\"priceAmountMicros\":990000,\"offerToken\":\"offer-1\"}}";

    private ActivityController<MutantsGame> game;
    private KeyPair keys;

    @Before
    public void setUp() throws Exception {
        // The bridge keeps its client and connection flag in private static fields that outlive a
        // test, so they are reset through reflection.
        for (String name : new String[] {"billingClient", "connected"}) {
            Field field = MutantsBilling.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("connected") ? false : null);
        }
        // Cached product details are cleared so that a test sells only what it loaded itself.
        Field infos = MutantsBilling.class.getDeclaredField("productInfos");
        infos.setAccessible(true);
        ((Map<?, ?>) infos.get(null)).clear();
        MutantsBilling.Security.setRegisteredKey(null);
        BillingServiceImpl.reset();
        AppsFlyerLib.getInstance().eventNames.clear();
        AppsFlyerLib.getInstance().eventValues.clear();
        game = Robolectric.buildActivity(MutantsGame.class).setup();
        // The recorder is cleared after building the activity, since resuming it can already
        // report owned purchases to native code.
        NativeRecorder.clear();
        // A new 2048-bit RSA key for each test; connect registers its public half.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    /** init and start as the game does, with the test's public key. */
    private void connect() {
        MutantsBilling.init();
        // start takes the public key as Base64 of its X.509 encoding.
        MutantsBilling.start(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        idle();
    }

    /** Registers gems and loads its details, as the game does before selling it. */
    private void loadGems() throws Exception {
        BillingServiceImpl.addProduct(GEMS);
        MutantsBilling.addProductName("gems");
        MutantsBilling.requestProductsInformations();
        idle();
        // Clearing drops the list callback, so later only checks see just the calls under test.
        NativeRecorder.clear();
    }

    private static String purchaseJson(String token, int state) {
        // Only the state varies; the other fields are fixed and checked field by field in
        // verifiedPurchaseReachesNativeAndAppsFlyer.
        return "{\"orderId\":\"GPA.1\",\"packageName\":\"com.misavex.mutants\",\"productId\":\"gems\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token + "\"}";
    }

    private static String sign(String json, PrivateKey key) throws Exception {
        // SHA1withRSA over the UTF-8 bytes, Base64-encoded: the signature form the bridge checks
        // against the key given to start.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(json.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Owned purchases are queried on a worker: idle the main looper until its answer arrives. */
    private static List<NativeRecorder.Call> await(String name) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and then returns whatever was
        // recorded, possibly an empty list, so get(0) in a caller would throw.
        for (int i = 0; i < 500 && NativeRecorder.calls(name).isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        return NativeRecorder.calls(name);
    }

    private static NativeRecorder.Call only(String name) {
        List<NativeRecorder.Call> calls = NativeRecorder.calls(name);
        // The message lists the recorded calls, so a failure shows what arrived instead.
        assertEquals(name + " " + calls, 1, calls.size());
        return calls.get(0);
    }

    @Test
    public void startConnectsStopEndsAndLostConnectionReconnects() {
        connect();
        assertTrue(MutantsBilling.isConnected());

        // With connect code 3, the reconnect after a lost connection fails and the bridge reports
        // not connected; code 0 lets the next reconnect succeed.
        BillingServiceImpl.setConnectCode(3);
        BillingServiceImpl.disconnect();
        idle();
        assertFalse(MutantsBilling.isConnected());

        BillingServiceImpl.setConnectCode(0);
        BillingServiceImpl.disconnect();
        idle();
        assertTrue(MutantsBilling.isConnected());

        // stop disconnects at once, without idling.
        MutantsBilling.stop();
        assertFalse(MutantsBilling.isConnected());
    }

    @Test
    public void productsInformationsListKnownProducts() throws Exception {
        connect();
        BillingServiceImpl.addProduct(GEMS);
        MutantsBilling.addProductName("gems");
        // ghost is asked for but unknown to the store, so the list holds only gems.
        MutantsBilling.addProductName("ghost");
        MutantsBilling.requestProductsInformations();
        idle();

        NativeRecorder.Call call = only(LIST);
        assertEquals(0, call.args[0]);
        MutantsBilling.BillingItemInfo[] items = (MutantsBilling.BillingItemInfo[]) call.args[2];
        assertEquals(1, items.length);
        assertEquals("gems", items[0].m_ProductID);
        assertEquals("inapp", items[0].m_Type);
        assertEquals("Gems", items[0].m_Title);
        assertEquals("A bag of gems", items[0].m_Description);
        assertEquals("0,99 €", items[0].m_Price);
        assertEquals("EUR", items[0].m_CurrencyCode);
        // Micros stay a long, unconverted.
        assertEquals(990000L, items[0].m_PriceMicros);
    }

    @Test
    public void verifiedPurchaseReachesNativeAndAppsFlyer() throws Exception {
        connect();
        loadGems();
        String json = purchaseJson("tok-1", 0);
        // The purchase is signed with the key given to start, so it verifies.
        BillingServiceImpl.addPurchase(json, sign(json, keys.getPrivate()));
        MutantsBilling.requestProductPurchase("gems");
        idle();

        NativeRecorder.Call call = only(PURCHASE);
        assertEquals(0, call.args[0]);
        MutantsBilling.BillingPurchase purchase = (MutantsBilling.BillingPurchase) call.args[2];
        assertEquals("gems", purchase.m_ProductId);
        assertEquals("GPA.1", purchase.m_OrderID);
        assertEquals("com.misavex.mutants", purchase.m_PackageID);
        assertEquals(1700000000000L, purchase.m_PurchaseTime);
        // JSON purchaseState 0 reaches native code as m_PurchaseState 1.
        assertEquals(1, purchase.m_PurchaseState);
        assertEquals("tok-1", purchase.m_PurchaseToken);
        assertEquals(json, purchase.m_JSON);

        assertEquals(List.of(AFInAppEventType.PURCHASE), AppsFlyerLib.getInstance().eventNames);
        Map<String, Object> values = AppsFlyerLib.getInstance().eventValues.get(0);
        assertEquals("gems", values.get(AFInAppEventParameterName.CONTENT_ID));
        // 990000 micros divided by 1000000 gives 0.99 as revenue.
        assertEquals(0.99, values.get(AFInAppEventParameterName.REVENUE));
        assertEquals("EUR", values.get(AFInAppEventParameterName.CURRENCY));
    }

    @Test
    public void unpaidPurchaseGivesStoreCodeWithoutPurchase() throws Exception {
        connect();
        loadGems();
        // No purchase was added to the store, so the flow ends with a nonzero store code and no
        // purchase object.
        MutantsBilling.requestProductPurchase("gems");
        idle();

        NativeRecorder.Call call = only(PURCHASE);
        assertTrue((Integer) call.args[0] != 0);
        assertNull(call.args[2]);
    }

    @Test
    public void purchaseNotVerifyingGivesNoCallback() throws Exception {
        connect();
        loadGems();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String json = purchaseJson("tok-1", 0);
        // Signed by an unrelated key, the purchase fails verification and is dropped: there is no
        // native callback and no AppsFlyer event.
        BillingServiceImpl.addPurchase(json, sign(json, generator.generateKeyPair().getPrivate()));
        MutantsBilling.requestProductPurchase("gems");
        idle();

        assertTrue(NativeRecorder.calls(PURCHASE).isEmpty());
        assertTrue(AppsFlyerLib.getInstance().eventNames.isEmpty());
    }

    @Test
    public void pendingPurchaseGivesSuccessWithNullPurchase() throws Exception {
        connect();
        loadGems();
        // State 4 with an invalid signature still gets code 0 and a null purchase, so a pending
        // purchase is reported without being delivered.
        BillingServiceImpl.addPurchase(purchaseJson("tok-1", 4), "unsigned");
        MutantsBilling.requestProductPurchase("gems");
        idle();

        NativeRecorder.Call call = only(PURCHASE);
        assertEquals(0, call.args[0]);
        assertNull(call.args[2]);
    }

    @Test
    public void restoreTransactionsGivesOwnedPurchases() throws Exception {
        connect();
        MutantsBilling.restoreTransactions();
        // An empty store gives code 0 and an empty array, not null.
        NativeRecorder.Call call = await(RESTORE).get(0);
        assertEquals(0, call.args[0]);
        assertEquals(0, ((MutantsBilling.BillingPurchase[]) call.args[2]).length);

        NativeRecorder.clear();
        String json = purchaseJson("tok-1", 0);
        BillingServiceImpl.addPurchase(json, sign(json, keys.getPrivate()));
        MutantsBilling.restoreTransactions();
        MutantsBilling.BillingPurchase[] owned = (MutantsBilling.BillingPurchase[]) await(RESTORE).get(0).args[2];
        assertEquals(1, owned.length);
        assertEquals("tok-1", owned[0].m_PurchaseToken);
    }

    @Test
    public void resumeQueriesOwnedPurchasesIntoPurchaseCallback() throws Exception {
        connect();
        String json = purchaseJson("tok-1", 0);
        BillingServiceImpl.addPurchase(json, sign(json, keys.getPrivate()));
        // Resuming the activity queries owned purchases and delivers each one through the purchase
        // callback, not the restore one.
        game.pause().resume();

        List<NativeRecorder.Call> calls = await(PURCHASE);
        assertEquals(1, calls.size());
        assertEquals(0, calls.get(0).args[0]);
        assertEquals("tok-1", ((MutantsBilling.BillingPurchase) calls.get(0).args[2]).m_PurchaseToken);
    }

    @Test
    public void consumeItemGivesStoreCode() throws Exception {
        connect();
        String json = purchaseJson("tok-1", 0);
        BillingServiceImpl.addPurchase(json, sign(json, keys.getPrivate()));
        MutantsBilling.consumeItem("tok-1");
        idle();
        // The bridge passes the store's code through: 0 for the first consume and 8 for the repeat
        // of the same token.
        MutantsBilling.consumeItem("tok-1");
        idle();

        List<NativeRecorder.Call> calls = NativeRecorder.calls(CONSUME);
        assertEquals(2, calls.size());
        assertEquals(0, calls.get(0).args[0]);
        assertEquals(8, calls.get(1).args[0]);
    }

    @Test
    public void requestsBeforeInitReportNotInitialized() {
        // start without init answers every request with 2.
        MutantsBilling.start("key");
        assertEachRequestReports(2);
    }

    @Test
    public void requestsWhileNotConnectedReportMinusOne() {
        // Connect code 3 leaves the bridge unconnected, so each request answers -1.
        BillingServiceImpl.setConnectCode(3);
        connect();
        assertEachRequestReports(-1);
    }

    /** Lists, buys, restores and consumes once each; each answers with the given code. */
    private static void assertEachRequestReports(int code) {
        MutantsBilling.requestProductsInformations();
        MutantsBilling.requestProductPurchase("gems");
        MutantsBilling.restoreTransactions();
        MutantsBilling.consumeItem("tok-1");
        // A single idle is enough because in these states even restore answers without the worker
        // query.
        idle();

        assertEquals(code, only(LIST).args[0]);
        assertEquals(code, only(PURCHASE).args[0]);
        assertEquals(code, only(RESTORE).args[0]);
        assertEquals(code, only(CONSUME).args[0]);
    }

    @Test
    public void emptyIdOrTokenAndUnknownProductReportFive() throws Exception {
        connect();
        loadGems();
        // An empty id, an id with no loaded details and an empty token each answer 5.
        MutantsBilling.requestProductPurchase("");
        MutantsBilling.requestProductPurchase("ghost");
        MutantsBilling.consumeItem("");
        idle();

        List<NativeRecorder.Call> purchases = NativeRecorder.calls(PURCHASE);
        assertEquals(2, purchases.size());
        assertEquals(5, purchases.get(0).args[0]);
        assertEquals(5, purchases.get(1).args[0]);
        assertEquals(5, only(CONSUME).args[0]);
    }

    @Test
    public void ownedPurchasesQueryTimesOutWithMinusThree() throws Exception {
        connect();
        // A hanging store never answers, so only the bridge's own timer can end the query.
        BillingServiceImpl.setHanging(true);
        MutantsBilling.restoreTransactions();
        // At 29 seconds nothing is reported; the next second crosses the 30-second limit, and
        // restore gets -3 with a null array.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(NativeRecorder.calls(RESTORE).isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NativeRecorder.Call call = only(RESTORE);
        assertEquals(-3, call.args[0]);
        assertNull(call.args[2]);
    }
}
