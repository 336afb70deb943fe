/*
 * Declares a class whose only constructor takes a nullable marker and stores nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

public class DefaultConstructorHolder2(marker: DefaultConstructorMarker?)
