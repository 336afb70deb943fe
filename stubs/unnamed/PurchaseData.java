/* Stand-in for the Play Billing library's result of a call: the store's response code and message. */
package unnamed;

public final class PurchaseData {
    public final int responseCode;
    public final String debugMessage;

    public PurchaseData(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
