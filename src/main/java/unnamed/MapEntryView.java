/*
 * Presents one slot of a HashMapBase as a Map.Entry that reads and writes the map's keys and
 * values arrays at a fixed index. It records the map's modCount when created, and every key or
 * value access compares against it. Any change to the map after the entry was made therefore turns
 * further use into a ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, MappedMarker {
    public final HashMapBase map;
    public final int index;
    public final int modCount;

    public MapEntryView(HashMapBase map, int index) {
        Checks.checkParameter(map, "map");
        this.map = map;
        this.index = index;
        // Snapshot compared by checkForComodification; any later change to map.modCount makes this
        // entry unusable.
        this.modCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Compares with any Map.Entry by key and value, so it can equal entries from other map
        // types.
        return Checks.areEqual(entry.getKey(), this.getKey()) && Checks.areEqual(entry.getValue(), this.getValue());
    }

    @Override
    public Object getKey() {
        this.checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public Object getValue() {
        this.checkForComodification();
        Object[] values = this.map.values;
        Checks.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public int hashCode() {
        Object key = this.getKey();
        // Null keys and values hash as 0, and XOR of the two hashes matches the Map.Entry hashCode
        // contract.
        int value = key != null ? key.hashCode() : 0;
        Object value2 = this.getValue();
        return value ^ (value2 != null ? value2.hashCode() : 0);
    }

    @Override
    public Object setValue(Object value) {
        this.checkForComodification();
        // Comodification is checked before mutability, so a stale entry reports that error first.
        this.map.checkMutable();
        Object[] values = this.map.values;
        // The values array is created lazily, sized to match keys so this index is in range. It is
        // stored back in the map, so other entries read the same array.
        if (values == null) {
            int length = this.map.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            this.map.values = values;
        }
        Object oldValue = values[this.index];
        values[this.index] = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
