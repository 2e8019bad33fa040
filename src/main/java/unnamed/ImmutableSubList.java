/*
 * Views a range of a parent immutable list without copying it, storing only the start offset and
 * the length. Reads add the offset before calling the parent. The internal array bounds are the
 * parent's start shifted by the offset, so the view shares the parent's backing array. subList
 * slices the parent directly instead of wrapping this view again.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parentList;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(ImmutableList immutableList, int offset, int size) {
        this.parentList = immutableList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // End is start plus length, so parent start 2, offset 3 and size 4 cover array slots 5 up
        // to 9.
        return this.parentList.internalArrayStart() + this.offset + this.size;
    }

    @Override
    public final int internalArrayStart() {
        return this.parentList.internalArrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        // Checked against this view's size, not the parent's, so an index past the range fails
        // even when the parent has that index.
        Preconditions2.checkElementIndex(i, this.size);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        Preconditions2.checkPositionIndexes(i, i2, this.size);
        int i3 = this.offset;
        // Converts to parent positions, so with offset 3, subList(1, 2) asks the parent for 4 to
        // 5.
        return this.parentList.subList(i + i3, i2 + i3);
    }
}
