/*
 * Updates a ReferenceHolder while holding its lock. The first set offered becomes its suppressed
 * set and later ones are ignored, and each decrement lowers the reference count by one and returns
 * the new count.
 */
package unnamed;

import java.util.Set;

public final class SuppressedSetTracker extends ReferenceCountHelper {
    @Override
    public final void initSuppressedSet(ReferenceHolder referenceHolder, Set set) {
        synchronized (referenceHolder) {
            if (referenceHolder.suppressedSet == null) {
                referenceHolder.suppressedSet = set;
            }
        }
    }

    @Override
    public final int decrementRefCount(ReferenceHolder referenceHolder) {
        int i;
        synchronized (referenceHolder) {
            i = referenceHolder.refCount - 1;
            referenceHolder.refCount = i;
        }
        return i;
    }
}
