/* Stand-in for the Play Billing library's one-time purchase offer of a product, read from its JSON. */
package unnamed;

import org.json.JSONObject;

public final class OneTimeOffer {
    public final String formattedPrice;
    public final String currencyCode;
    public final long priceMicros;
    public final String offerToken;

    OneTimeOffer(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        currencyCode = json.optString("priceCurrencyCode");
        priceMicros = json.optLong("priceAmountMicros");
        offerToken = json.optString("offerToken", null);
    }
}
