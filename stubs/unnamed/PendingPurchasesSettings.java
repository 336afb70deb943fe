/* Stand-in for the Play Billing library's pending purchases settings; the store reads nothing from it. */
package unnamed;

public final class PendingPurchasesSettings {
    public PendingPurchasesSettings(int kind) {
    }
}
