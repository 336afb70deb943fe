/* Stand-in for the Play Billing library's builder of one product of a details query. */
package unnamed;

public final class ProductEntryBuilder {
    public String productId;
}
