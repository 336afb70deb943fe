// Stand-in for the Play Billing library's preset results: the one DispatchTask kind 10 hands on
// when a purchases query times out.
package unnamed;

public final class ResponseResults {
    // -3 is the store's service-timeout response code.
    public static final PurchaseData timeout = new PurchaseData(-3, "Timeout communicating with service.");
}
