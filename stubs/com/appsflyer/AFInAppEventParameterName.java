/* Stand-in for the AppsFlyer SDK's event parameter names. */
package com.appsflyer;

public interface AFInAppEventParameterName {
    String REVENUE = "af_revenue";
    String CURRENCY = "af_currency";
    String CONTENT_ID = "af_content_id";
    String ORDER_ID = "af_order_id";
}
