/* Stand-in for the immutable list the Play Billing library uses. */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList<E> extends AbstractList<E> {
    public static final FrozenListImpl<Object> EMPTY = new FrozenListImpl<>(new Object[0]);

    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        return new FrozenListImpl<>(items.toArray());
    }
}
