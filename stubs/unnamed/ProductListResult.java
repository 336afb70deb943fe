/* Stand-in for the Play Billing library's product details query result. */
package unnamed;

import java.util.List;

public final class ProductListResult {
    public final List<StoreProduct> products;

    public ProductListResult(List<StoreProduct> products) {
        this.products = products;
    }
}
