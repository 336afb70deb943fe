/*
 * Starts AppsFlyer from a dev key looked up by resource name and records purchase events. The
 * static activity doubles as the started flag: init sets it only after the SDK starts, and reset
 * clears it. trackPurchase builds a parameter map from the purchase's first product and order ID.
 * It adds price and currency when the product's details carry a one-time offer.
 */
package com.misavex.mutants;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import unnamed.OneTimeOffer;
import unnamed.StoreProduct;
import unnamed.StorePurchase;

/**
 * Starts AppsFlyer with the dev key of the string resource appsflyer_dev_key and logs verified
 * purchases. Nothing is logged before init or after reset.
 */
class MutantsAppsFlyer {
    private static final String LOG_TAG = "MutantsAppsFlyer";
    private static Activity mActivity;

    public static void init(Activity activity) {
        // getIdentifier returns 0 when no string of that name exists, which the next check
        // catches.
        int keyId = activity.getResources().getIdentifier("appsflyer_dev_key", "string", activity.getPackageName());
        if (keyId == 0) {
            Log.e(LOG_TAG, "no appsflyer_dev_key string, AppsFlyer not started");
            return;
        }
        AppsFlyerLib.getInstance().init(activity.getString(keyId), null, activity.getApplicationContext());
        AppsFlyerLib.getInstance().start(activity);
        // Set last, so an exception from init or start leaves tracking off.
        mActivity = activity;
    }

    public static void reset() {
        mActivity = null;
    }

    // Revenue and currency come from the product's one-time offer, and are left out without one.
    public static void trackPurchase(StorePurchase purchase, Map<String, StoreProduct> productInfos) {
        if (mActivity == null || purchase.products().isEmpty()) {
            return;
        }
        // Only the first product of a purchase is logged, even if it holds several.
        String productId = purchase.products().get(0);
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.CONTENT_ID, productId);
        // optString gives an empty string when the purchase JSON has no orderId.
        values.put(AFInAppEventParameterName.ORDER_ID, purchase.json.optString("orderId"));

        // A product missing from productInfos is treated like one with no offer.
        StoreProduct product = productInfos.get(productId);
        OneTimeOffer offer = product == null ? null : product.oneTimeOffer();
        if (offer != null) {
            // priceMicros is millionths of the currency unit; for example, 4990000 becomes 4.99.
            values.put(AFInAppEventParameterName.REVENUE, offer.priceMicros / 1000000.0);
            values.put(AFInAppEventParameterName.CURRENCY, offer.currencyCode);
        }
        Log.d(LOG_TAG, "purchase " + values);
        AppsFlyerLib.getInstance().logEvent(mActivity, AFInAppEventType.PURCHASE, values);
    }
}
