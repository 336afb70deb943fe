/* Stand-in for the Play Billing library's empty purchase list. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PurchaseListDefaults {
    public static final List<StorePurchase> EMPTY = Collections.emptyList();
}
