/*
 * Holds the saved locals and label of SuspendingOperation.execute between suspensions; on resume
 * it stores the result and calls execute again with itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Continuation holding the suspended state of [SuspendingOperation.execute].
 */
class CoroutineContinuation(
    val operation: SuspendingOperation,
    continuation: ContinuationBase
) : ContinuationBase(continuation) {
    var result: Any? = null

    var state: CoroutineSuspender? = null

    var savedArg: Any? = null

    var savedValue: Any? = null

    var savedRef: Ref.ObjectRef<*>? = null

    var savedOwner: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit flags a resumed call while keeping the lower label bits.
        label = label or Int.MIN_VALUE
        return operation.execute(null, this)
    }
}
