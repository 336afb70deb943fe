/* Stand-in for the Play Billing library's builder of a product details query. */
package unnamed;

public final class ProductQueryBuilder {
    public FrozenList<ProductEntry> productList;

    public ProductQueryBuilder(int kind, boolean flag) {
    }
}
