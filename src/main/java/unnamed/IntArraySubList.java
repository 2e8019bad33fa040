/*
 * Presents the slice of an int array from start (inclusive) to end (exclusive) as a fixed-size
 * List of boxed Integers, reading and writing the array directly. Every list index is shifted by
 * start before the array is touched. subList makes a new view over the same array, so a write
 * through set shows in every view that shares it. add and remove are not overridden and fall back
 * to AbstractList.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    /**
     * Shared with the caller and with any sublists; the constructor stores it without copying.
     */
    public final int[] array;
    public final int start;
    public final int end;

    public IntArraySubList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object object) {
        // IntArrays.indexOf searches only between start and end, and an argument that is not an
        // Integer is never found.
        if ((object instanceof Integer) && IntArrays.indexOf(this.array, ((Integer) object).intValue(), this.start, this.end) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two views compare element by element through their own offsets, so slices at different
        // positions or of different arrays can be equal. Other lists go through AbstractList's
        // comparison.
        if (other instanceof IntArraySubList) {
            IntArraySubList list = (IntArraySubList) other;
            int size = this.size();
            if (list.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.array[this.start + i] != list.array[list.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(other);
    }

    @Override
    public final Object get(int index) {
        // The index is checked against size, not against the array, so index 0 of a view starting
        // at 3 reads array[3].
        Preconditions2.checkElementIndex(index, this.size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int j = this.start; j < this.end; ++j) {
            // Uses the List.hashCode formula, and an Integer hashes to its own value, so the
            // result matches equal lists of other types.
            i = 31 * i + this.array[j];
        }
        return i;
    }

    @Override
    public final int indexOf(Object object) {
        int index;
        int indexOf;
        if ((object instanceof Integer) && (indexOf = IntArrays.indexOf(this.array, (int) (index = ((Integer) (Object) object).intValue()), this.start, this.end)) >= 0) {
            // Converts the array position back to a list index; for example, start 2 and a match
            // at array[5] return 3.
            return indexOf - this.start;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int i;
        if (object instanceof Integer) {
            int n = (Integer) object;
            // Scans backwards from end - 1 to start, so the first match it meets is the last one.
            int i2 = this.end - 1;
            while (true) {
                i = -1;
                if (i2 < this.start) break;
                if (this.array[i2] == n) {
                    i = i2;
                    break;
                }
                --i2;
            }
            if (i >= 0) {
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object object) {
        Integer n = (Integer) object;
        Preconditions2.checkElementIndex(index, this.size());

        int[] iArray = this.array;
        int n2 = this.start;
        int n3 = iArray[n2 + index];
        // getClass throws NullPointerException for a null value before the array is written, so
        // the array is left unchanged.
        n.getClass();
        iArray[n2 + index] = n;

        // Returns the previous element, as List.set requires.
        return Integer.valueOf(n3);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, this.size());
        // An empty range returns the shared immutable empty list instead of a view.
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        // Bounds are relative to this view; for example, a view starting at 4 and subList(1, 3)
        // cover array[5] and array[6].
        return new IntArraySubList(this.array, fromIndex + this.start, this.start + toIndex);
    }

    @Override
    public final String toString() {
        // Five characters per element is only an initial buffer size.
        StringBuilder sb = new StringBuilder(this.size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        int n = this.start;
        while (true) {
            int n2 = n + 1;
            if (n2 >= this.end) {
                break;
            }
            sb.append(", ");
            sb.append(this.array[n2]);
            n = n2;
        }
        sb.append(']');
        return sb.toString();
    }
}
