/* Stand-in for the Play Billing library's purchase history record; nothing creates one. */
package unnamed;

public final class PurchaseRecord {
}
