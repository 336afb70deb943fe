/* Stand-in for the Play Billing library's product details, read from the store's JSON. */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreProduct {
    public final String originalJson;
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    private final OneTimeOffer offer;

    public StoreProduct(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        json = new JSONObject(originalJson);
        productId = json.optString("productId");
        productType = json.optString("type");
        title = json.optString("title");
        description = json.optString("description");
        JSONObject offerJson = json.optJSONObject("oneTimePurchaseOfferDetails");
        offer = offerJson == null ? null : new OneTimeOffer(offerJson);
    }

    public OneTimeOffer oneTimeOffer() {
        return offer;
    }
}
