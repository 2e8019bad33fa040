/*
 * Set view whose membership test looks an object up in the backing map and treats a non-null
 * result as present, while iteration and array copies come from the companion list.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySetView extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient ImmutableListBase list;

    public MapKeySetView(ImmutableMapBase map, ImmutableListBase list) {
        super(1);
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.list.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        this.map.getClass();
        // The size is the fixed value 1, returned after a null check on map.
        return 1;
    }
}
