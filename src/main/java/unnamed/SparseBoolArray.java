/*
 * Wraps a SparseBooleanArray, adds a bounds-checked keyAt, and delegates equality and hashing to
 * the wrapped array, so two wrappers are equal exactly when their arrays are.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolArray {
    public final SparseBooleanArray arr;

    public final int keyAt(int index) {
        // Rejects indexes outside 0 to size - 1 before the platform lookup.
        CheckUtils.checkIndex(index, this.arr.size());
        return this.arr.keyAt(index);
    }

    public SparseBoolArray(SparseBooleanArray sparseBooleanArray) {
        this.arr = sparseBooleanArray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SparseBoolArray) {
            return this.arr.equals(((SparseBoolArray) obj).arr);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.arr.hashCode();
    }
}
