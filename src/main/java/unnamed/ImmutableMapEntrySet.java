/*
 * Read-only entry-set view over an ImmutableMapBase. Its size comes from the map, and it iterates
 * through a MapEntryListView that is created lazily and cached in asList. Membership is decided by
 * looking the key up in the map, not by scanning entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase2 {
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient ImmutableMapBase map;

    public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // The size is captured once from map.size() when the view is constructed.
        this.entryCount = map.size();
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dest) {
        ImmutableIndexedList asList = this.asList;
        // The list view is built on first use and then reused by both copyIntoArray and iterator.
        if (asList == null) {
            asList = new MapEntryListView(this);
            this.asList = asList;
        }
        return asList.copyIntoArray(offset, dest);
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only if its value is non-null and equals the map's value for its key,
        // so an entry such as (k, null) is never contained.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final Iterator iterator() {
        ImmutableIndexedList asList = this.asList;
        if (asList == null) {
            asList = new MapEntryListView(this);
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
