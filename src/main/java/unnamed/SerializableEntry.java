/*
 * Holds a fixed key and value, stored as given without null checks, as a read-only Map.Entry that
 * can be serialized.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableEntry extends v0 implements Serializable {
    public final Object key;

    public final Object value;

    public SerializableEntry(Object key, Object value) {
        super(false, 0);
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Entries cannot change: every setValue call throws, so a caller needing a new value must
        // build a new entry.
        throw new UnsupportedOperationException();
    }
}
