/* Stand-in for the Play Billing library's product parameters of a purchase flow. */
package unnamed;

public final class ProductParams {
    public final StoreProduct product;
    public final String offerToken;

    public ProductParams(EventOwner builder) {
        product = builder.product;
        offerToken = builder.offerToken;
    }
}
