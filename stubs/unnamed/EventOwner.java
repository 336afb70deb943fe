/*
 * Stand-in for a merged library builder: the Play Billing library's builder of the product
 * parameters of a purchase flow, and an event owner whose host DispatchTask kind 11 reads.
 */
package unnamed;

public final class EventOwner {
    public StoreProduct product;
    public String offerToken;
    public Object host;

    public EventOwner(int kind, boolean flag) {
    }
}
