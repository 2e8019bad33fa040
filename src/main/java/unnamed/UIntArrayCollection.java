/*
 * Read-only Collection view over an int array whose elements are boxed as UnsignedInt. Lookups
 * compare each UnsignedInt's int data field against the array entries by a linear scan. Size and
 * emptiness come from the array length, and every mutating method throws
 * UnsupportedOperationException. Equality and hashing follow the array contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, ReadOnlyMarker {
    /**
     * The constructor stores the array reference without copying, so later writes to the array
     * appear through this view.
     */
    public final int[] storage;

    public UIntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        int[] values = this.storage;
        // Only UnsignedInt elements can match; any other object, including null, gives false.
        if (!(obj instanceof UnsignedInt)) {
            return false;
        }
        // Matching compares raw int data with ==, so storage {5, -1} contains an UnsignedInt whose
        // data is -1.
        int i = ((UnsignedInt) obj).data;
        for (int value : values) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument is contained in any instance, even one whose array is empty.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!(obj instanceof UnsignedInt)) {
                return false;
            }
            int i = ((UnsignedInt) obj).data;
            int[] values = this.storage;
            boolean found = false;
            int length = values.length;
            int index = 0;
            while (true) {
                // Each element costs up to a full scan, so n elements checked against m entries
                // take up to n times m comparisons; the first missing or non-UnsignedInt element
                // returns false.
                if (index >= length) {
                    break;
                } else if (i == values[index]) {
                    found = true;
                    break;
                } else {
                    index++;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.lang.Object
    public final boolean equals(Object obj) {
        // Only another UIntArrayCollection can be equal, so comparing with a list of the same
        // values gives false.
        return (obj instanceof UIntArrayCollection) && RuntimeHelpers.areEqual(this.storage, ((UIntArrayCollection) obj).storage);
    }

    @Override // java.util.Collection, java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration is delegated to an ArrayIterator over the same array.
        return new ArrayIterator(this.storage, 4);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return RuntimeHelpers.toArray(this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return RuntimeHelpers.toArray(this, array);
    }
}
