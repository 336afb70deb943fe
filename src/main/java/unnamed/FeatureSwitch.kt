/*
 * Routes asynchronous callbacks to the game's billing and Play Services handlers. The `type` given
 * at construction decides which `MutantsBilling` handler receives a purchase callback. `onSuccess`
 * ignores `type` and treats every successful task result as an Intent for the achievements screen.
 * The companion helpers build a message from a prefix and values, then throw unconditionally, so
 * none of them returns normally.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.OnSuccessListener
import com.misavex.mutants.MutantsBilling
import com.misavex.mutants.MutantsPlayServices
import java.io.InvalidObjectException
import java.util.NoSuchElementException

/**
 * Each instance serves one role picked by type, used as a task success listener or purchase
 * listener.
 */
class FeatureSwitch(@JvmField val type: Int) : OnSuccessListener<Any>, PurchaseListener {

    // Helpers that build a message and throw.
    companion object {
        @JvmStatic
        fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        @Throws(InvalidObjectException::class)
        fun throwInvalidObject(index: Int, message: String) {
            // The index is appended after the message and followed by a period, so (3, "Bad index
            // ") gives "Bad index 3.".
            throw InvalidObjectException(StringBuilder(message).append(index).append('.').toString())
        }

        @JvmStatic
        fun throwAssertion(detail: Any?) {
            throw AssertionError(detail)
        }

        @JvmStatic
        fun throwStateWithCause(first: Any?, second: Any?, third: Any?, cause: Throwable?) {
            // Starting from an empty string forces string concatenation, so null parts become
            // "null": (null, "x", 1) gives "nullx1".
            val message = "" + first + second + third
            throw IllegalStateException(message, cause)
        }

        @JvmStatic
        fun throwArgumentWithPair(first: Any?, second: Any?, prefix: String) {
            // StringBuilder.append(Any?) writes "null" for null values, so ("p", null, 2) as
            // prefix, first, second gives "pnull2".
            val message = StringBuilder(prefix).append(first).append(second).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwState(value: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwArgumentWithTriple(prefix: String, first: Any?, second: Any?, third: Any?) {
            throw IllegalArgumentException(
                StringBuilder(prefix).append(first).append(second).append(third).toString()
            )
        }

        @JvmStatic
        fun throwStateWithFour(prefix: String, first: Any?, second: Any?, third: Any?, fourth: Any?) {
            throw IllegalStateException(
                StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString()
            )
        }

        @JvmStatic
        fun throwArgumentWithFive(
            prefix: String,
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?,
            fifth: Any?
        ) {
            // Values are appended in parameter order with no separators, so callers must put any
            // spacing into the prefix or the values.
            val message = StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .append(fifth).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwRuntimeWithValue(prefix: String, value: Any?, cause: Throwable?) {
            throw RuntimeException(StringBuilder(prefix).append(value).toString(), cause)
        }

        @JvmStatic
        fun throwRuntime(message: String?, cause: Throwable?) {
            throw RuntimeException(message, cause)
        }

        @JvmStatic
        fun throwStateMessage(value: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwStateWithTriple(prefix: String, first: Any?, second: Any?, third: Any?) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).toString()
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwStateValue(value: Any?, prefix: String) {
            val message = StringBuilder(prefix).append(value).toString()
            throw IllegalStateException(message)
        }
    }

    /**
     * Types 16 and 17 treat the purchases as an update, 15 the result as a consume with its token,
     * 19 as product details; every other type treats the purchases as a restore result.
     */
    override fun handlePurchases(data: PurchaseData, result: Any?) {
        // `type` is read on every call, so one instance always goes to the same handler. Any value
        // not listed, such as 18, falls through to the restore branch.
        when (type) {
            15 -> MutantsBilling.handleConsumeResult(data, result as String?)
            // This cast is non-nullable, so a null result fails here, while the other branches
            // pass null through to their handlers.
            19 -> MutantsBilling.handleProductsInfoResult(data, result as ProductListResult)
            16, 17 -> {
                // Because of erasure, the cast only checks that the result is a List. A wrong
                // element type would surface later, when the handler reads an element.
                MutantsBilling.onPurchasesUpdated(data, result as List<StorePurchase>?)
            }
            else -> {
                MutantsBilling.handleRestoreResult(data, result as List<StorePurchase>?)
            }
        }
    }

    override fun onSuccess(t: Any) {
        // A successful task result that is not an Intent throws ClassCastException here.
        MutantsPlayServices.startAchievementsActivity(t as Intent)
    }
}
