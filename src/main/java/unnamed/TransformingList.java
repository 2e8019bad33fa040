/*
 * Presents a backing list through a ValueFunction without copying it. Size and range removals go
 * straight to the backing list, while element access goes through a TransformingIterator built
 * over the backing list's own iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList extends AbstractSequentialList implements Serializable {

    public final List backingList;
    public final ValueFunction transform;

    public TransformingList(List list, ValueFunction transform) {
        // A null list throws NullPointerException here rather than on first use.
        list.getClass();
        this.backingList = (List) list;
        this.transform = transform;
    }

    @Override
    public final ListIterator listIterator(int i2) {
        return new TransformingIterator(this, this.backingList.listIterator(i2), 1);
    }

    @Override
    public final void removeRange(int i2, int i3) {
        List list = this.backingList;
        // Clearing the sublist removes the range from the backing list itself.
        list.subList(i2, i3).clear();
    }

    // Collection methods

    @Override
    public final int size() {
        return this.backingList.size();
    }
}
