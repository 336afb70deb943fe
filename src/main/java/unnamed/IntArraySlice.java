/*
 * Presents the range from start up to end of an int array as a fixed-size List of Integer, boxing
 * on read and unboxing on write. The array is held by reference, so set writes through to it and
 * sub-lists share it with their parent. Nothing can be added or removed. Searches scan the range
 * and turn array positions back into list indexes by subtracting start, and equality and hashing
 * follow the element-by-element List rules.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
    public final int end;
    public final int start;
    public final int[] values;

    public IntArraySlice(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        while (true) {
            if (i >= this.end) {
                i = -1;
                break;
            } else if (this.values[i] == intValue) {
                break;
            } else {
                i++;
            }
        }
        return i != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two slices compare by value over their own ranges, wherever those ranges start:
        // positions 1 to 3 of one array equal positions 0 to 2 of another array holding the same
        // ints. Any other object falls back to the generic List comparison.
        if (!(obj instanceof IntArraySlice)) {
            return super.equals(obj);
        }
        IntArraySlice other = (IntArraySlice) obj;
        int otherStart = other.start;
        int start = this.start;
        int size = this.end - start;
        if (other.end - otherStart != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.values[start + i] != other.values[otherStart + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        // The index is relative to the slice, so with start 2, index 0 reads values[2]; the check
        // rejects indexes from size upward.
        CheckUtils.checkIndex(index, this.end - this.start);
        return Integer.valueOf(this.values[this.start + index]);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, and Integer.hashCode returns the value
        // itself, so a slice hashes like any equal List of Integer.
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            hash = (hash * 31) + Integer.hashCode(this.values[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        int i2 = i;
        while (true) {
            if (i2 >= this.end) {
                i2 = -1;
                break;
            } else if (this.values[i2] == intValue) {
                break;
            } else {
                i2++;
            }
        }
        // Converts the array position back to a list index: with values {4, 7, 7, 9} and start 1,
        // the scan finds 7 at array index 1 and returns 0.
        if (i2 >= 0) {
            return i2 - i;
        }
        return -1;
    }

    // A slice is never empty: empty sub-lists are returned as Collections.EMPTY_LIST.
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.end - 1;
        while (true) {
            if (i < this.start) {
                i = -1;
                break;
            } else if (this.values[i] == intValue) {
                break;
            } else {
                i--;
            }
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        Integer num = (Integer) element;
        CheckUtils.checkIndex(index, this.end - this.start);
        int position = this.start + index;
        int oldValue = this.values[position];
        // Makes a null element fail here, before the array is written, so a failed set leaves the
        // slice unchanged.
        num.getClass();
        this.values[position] = num.intValue();
        return Integer.valueOf(oldValue);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator spliterator() {
        // Covers exactly positions start to end of the shared array.
        return Spliterators.spliterator(this.values, this.start, this.end, 0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        int start = this.start;
        CheckUtils.checkFromToIndex(fromIndex, toIndex, this.end - start);
        // Offsets are added to this slice's start: from 1 to 3 on a slice starting at 2 gives
        // array positions 3 to 5. An empty request returns the shared empty list instead, which is
        // why isEmpty can answer false.
        return fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArraySlice(start + fromIndex, start + toIndex, this.values);
    }

    @Override
    public final String toString() {
        int end = this.end;
        int index = this.start;
        // Reserves about five characters per element. The first element is written before the loop
        // so that separators go only between elements.
        StringBuilder sb = new StringBuilder((end - index) * 5);
        sb.append('[');
        int[] values = this.values;
        sb.append(values[index]);
        while (true) {
            index++;
            if (index >= end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(values[index]);
        }
    }
}
