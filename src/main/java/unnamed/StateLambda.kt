/*
 * A lambda of arity four that holds a State and implements FourArgCallback.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class StateLambda(val state: State): Lambda<Unit>(4), FourArgCallback
