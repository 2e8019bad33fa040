/*
 * Read-only key/value pair implementing Map.Entry, with null-tolerant equality, a matching hash
 * code and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, KMappedMarker {
    public final Object key;
    public final Object value;

    public ImmutableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another ImmutableMapEntry can compare equal, even when a different Map.Entry holds
        // the same key and value.
        if (!(o instanceof ImmutableMapEntry)) {
            return false;
        }
        ImmutableMapEntry other = (ImmutableMapEntry) o;
        Object key = other.key;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.key, key)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // A null key or value hashes as 0; a key hash of 1 and a value hash of 2 give 1*31+2 = 33.
        int i = (key == null ? 0 : key.hashCode()) * 31;
        Object value = this.value;
        return i + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object o) {
        // Always throws, because both fields are final.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "MapEntry(key=" + key + ", value=" + value + ")";
    }
}
