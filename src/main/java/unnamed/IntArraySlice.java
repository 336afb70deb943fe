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

    public IntArraySlice(int i, int i2, int[] iArr) {
        this.values = iArr;
        this.start = i;
        this.end = i2;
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
        if (!(obj instanceof IntArraySlice)) {
            return super.equals(obj);
        }
        IntArraySlice intArraySlice = (IntArraySlice) obj;
        int i = intArraySlice.end;
        int i2 = intArraySlice.start;
        int i3 = this.end;
        int i4 = this.start;
        int i5 = i3 - i4;
        if (i - i2 != i5) {
            return false;
        }
        for (int i6 = 0; i6 < i5; i6++) {
            if (this.values[i4 + i6] != intArraySlice.values[i2 + i6]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.end;
        int i3 = this.start;
        CheckUtils.checkIndex(i, i2 - i3);
        return Integer.valueOf(this.values[i3 + i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + Integer.hashCode(this.values[i2]);
        }
        return i;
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
    public final Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        int i2 = this.end;
        int i3 = this.start;
        CheckUtils.checkIndex(i, i2 - i3);
        int i4 = i3 + i;
        int[] iArr = this.values;
        int i5 = iArr[i4];
        num.getClass();
        iArr[i4] = num.intValue();
        return Integer.valueOf(i5);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this.values, this.start, this.end, 0);
    }

    @Override
    public final List subList(int i, int i2) {
        int i3 = this.end;
        int i4 = this.start;
        CheckUtils.checkFromToIndex(i, i2, i3 - i4);
        return i == i2 ? Collections.EMPTY_LIST : new IntArraySlice(i4 + i, i4 + i2, this.values);
    }

    @Override
    public final String toString() {
        int i = this.end;
        int i2 = this.start;
        StringBuilder sb = new StringBuilder((i - i2) * 5);
        sb.append('[');
        int[] iArr = this.values;
        sb.append(iArr[i2]);
        while (true) {
            i2++;
            if (i2 >= i) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(iArr[i2]);
        }
    }
}
