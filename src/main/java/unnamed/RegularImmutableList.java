/*
 * Immutable list view over a shared Object array that reads every second slot, starting at offset.
 * It always reports itself as a partial view.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public RegularImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.List
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        // Element i is at offset + 2i; for example, offset 1 and index 2 read elements[5]. A null
        // slot throws NullPointerException.
        Object obj = this.elements[(index * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
