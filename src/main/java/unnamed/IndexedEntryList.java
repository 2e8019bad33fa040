/*
 * List view over an array of Encoding values, with a parallel int array stored beside it. Size and
 * element access come straight from values. contains, indexOf and lastIndexOf reject any argument
 * that is not an Encoding before they delegate to BaseList.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedEntryList extends BaseList implements RandomAccess {
    public final Encoding[] values;
    public final int[] indices;

    public IndexedEntryList(Encoding[] values, int[] indices) {
        super(0);
        this.values = values;
        this.indices = indices;
    }

    @Override
    public final int getSize() {
        // The size depends on values alone, so indices has no effect on the length.
        return values.length;
    }

    @Override
    public final boolean contains(Object o) {
        // null fails the instanceof test, so contains(null) is false, and indexOf(null) and
        // lastIndexOf(null) return -1.
        if (!(o instanceof Encoding)) {
            return false;
        }
        return super.contains((Encoding) o);
    }

    @Override
    public final Object get(int index) {
        return values[index];
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Encoding)) {
            return -1;
        }
        return super.indexOf((Encoding) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Encoding)) {
            return -1;
        }
        return super.lastIndexOf((Encoding) o);
    }
}
