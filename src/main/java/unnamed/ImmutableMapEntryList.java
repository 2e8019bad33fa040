/*
 * Presents a MapEntrySet's interleaved key-value array as a read-only list of map entries,
 * building a fresh immutable entry on each get.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableMapEntryList extends ImmutableAbstractList {
    public final MapEntrySet map;

    public ImmutableMapEntryList(MapEntrySet mapEntrySet) {
        super(1);
        this.map = mapEntrySet;
    }

    @Override
    public final Object get(int i) {
        MapEntrySet mapEntrySet = this.map;
        Checks.checkElementIndex(i, mapEntrySet.size);
        // keys and values are stored interleaved
        int i2 = i + i;
        Object[] objArr = mapEntrySet.entries;
        // For index 2 the key is in slot 4 and its value in slot 5.
        Object obj = objArr[i2];
        // getClass() throws NullPointerException on a null slot before any entry is made.
        obj.getClass();
        Object obj2 = objArr[i2 + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
