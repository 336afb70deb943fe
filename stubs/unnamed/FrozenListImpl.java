/* Stand-in for the array-backed immutable list the Play Billing library uses. */
package unnamed;

public final class FrozenListImpl<E> extends FrozenList<E> {
    private final Object[] items;

    FrozenListImpl(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
