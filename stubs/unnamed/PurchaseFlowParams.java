/* Stand-in for the Play Billing library's purchase flow parameters. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public ReplacementSettings replacement;
    public ArrayList<Object> legacyItems;
    public List<ProductParams> productParamsList;
}
