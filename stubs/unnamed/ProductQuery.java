/* Stand-in for the Play Billing library's product details query. */
package unnamed;

import java.util.List;

public final class ProductQuery {
    public final List<ProductEntry> productList;

    public ProductQuery(ProductQueryBuilder builder) {
        productList = builder.productList;
    }
}
