/*
 * Exposes an ImmutableMapBase's interleaved entries array as a read-only set indexed by position,
 * with each get building a new immutable key-value entry.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableMapEntryView extends ImmutableAbstractSet {
    public final ImmutableMapBase map;

    public ImmutableMapEntryView(ImmutableMapBase immutableMapBase) {
        super(0);
        this.map = immutableMapBase;
    }

    @Override
    public final Object get(int i) {
        ImmutableMapBase immutableMapBase = this.map;
        // size counts pairs, so the array holds at least twice that many slots.
        Checks2.checkElementIndex(i, immutableMapBase.size);
        // keys and values are stored interleaved
        int i2 = i + i;
        Object[] objArr = immutableMapBase.entries;
        Object obj = objArr[i2];
        // A null key or value fails here with NullPointerException.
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
