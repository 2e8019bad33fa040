/*
 * Entry-set view over an h00 map, backed by an entries array and a count. Membership asks the map
 * for each entry's key, copying and iteration go through the list from b(), and p wraps this view
 * in a yh0.
 */
package unnamed;

import java.util.Map;

public final class EntrySetView extends n00 {
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient h00 map;

    public EntrySetView(h00 map, Object[] entries, int entryCount) {
        super();
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override // unnamed.n00
    public final int c(int i, Object[] objArr) {
        return b().c(i, objArr);
    }

    @Override // unnamed.n00
    public final boolean contains(Object obj) {
        // An entry matches only if its value is non-null and equals the map's value for its key.
        // Non-Entry objects and entries with null values give false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.n00
    public final boolean g() {
        return true;
    }

    @Override // unnamed.n00
    public final lu0 entryIterator() {
        // Iteration starts at position 0 of the list from b().
        return b().listIterator(0);
    }

    @Override // unnamed.n00
    public final c00 p() {
        return new yh0(this);
    }

    @Override // java.util.Collection
    public final int size() {
        // Size is the count passed at construction, not the length of the array.
        return this.entryCount;
    }
}
