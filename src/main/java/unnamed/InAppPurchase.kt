/*
 * Immutable purchase event record: name, amount and currency, compared by value.
 */
package unnamed

import java.util.Currency

data class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency
)
