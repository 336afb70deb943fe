/*
 * Stand-in for an analytics library's event registry; only DelayedAction's unreached branch reads
 * it.
 */
package unnamed;

import java.util.HashSet;

public final class EventRegistry {
    public static final HashSet entries = new HashSet();
}
