/* Stand-in for the AppsFlyer SDK's event names. */
package com.appsflyer;

public interface AFInAppEventType {
    /**
     * Only PURCHASE is declared; AppsFlyer's interface has many more event names.
     */
    String PURCHASE = "af_purchase";
}
