/* Stand-in for the Play Billing library's one product of a details query. */
package unnamed;

public final class ProductEntry {
    public final String productId;

    public ProductEntry(ProductEntryBuilder builder) {
        productId = builder.productId;
    }
}
