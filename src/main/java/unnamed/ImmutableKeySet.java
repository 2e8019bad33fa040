/*
 * Immutable key set that answers membership through the lookup map and answers size, iteration and
 * array copying through the item list, so both must hold the same keys for results to agree.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSetBase2 {

    public final transient ImmutableLookupMap map;
    public final transient ImmutableItemList list;

    public ImmutableKeySet(ImmutableLookupMap lookupMap, ImmutableItemList itemList) {
        this.map = lookupMap;
        this.list = itemList;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.list.copyIntoArray(i, objArr);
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
        // Calling getClass only makes a null map fail here with a NullPointerException.
        this.map.getClass();
        return this.list.size();
    }
}
