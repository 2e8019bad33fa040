/*
 * Gives map entries value-based equality, hashing and text form, all built only from getKey and
 * getValue, which subclasses supply. An id fixed at construction picks a switch branch in each
 * method. The equality and hash branches compute the same result, and the toString branches differ
 * only in how the parts are joined. Because equals and hashCode are final, every subclass compares
 * like any Map.Entry: key and value both equal, with nulls matching nulls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {

    // Selects which equality and formatting helpers are used.
    public final int id;

    @Override
    public final boolean equals(Object object) {
        switch (id) {
            case 0:
                if (object instanceof Map.Entry) {
                    Map.Entry other = (Map.Entry) object;
                    // Intrinsics.areEqual treats two nulls as equal, so an entry with a null key
                    // and a null value equals any other such entry.
                    if (Intrinsics.areEqual(this.getKey(), other.getKey()) && Intrinsics.areEqual(this.getValue(), other.getValue())) {
                        return true;
                    }
                }
                return false;

            default:
                if (object instanceof Map.Entry) {
                    Map.Entry that = (Map.Entry) object;
                    if (Intrinsics.areEqual(this.getKey(), that.getKey()) && Intrinsics.areEqual(this.getValue(), that.getValue())) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (id) {
            case 0: {
                Object key = this.getKey();
                Object value = this.getValue();
                int i = 0;
                int hashCode2 = key == null ? 0 : key.hashCode();
                if (value != null) {
                    i = value.hashCode();
                }
                // A null key or value counts as 0 before the XOR, which is the Map.Entry hash
                // rule; for example, key hash 5 and value hash 3 give 5 ^ 3 = 6.
                return hashCode2 ^ i;
            }

            default: {
                Object key = this.getKey();
                Object value = this.getValue();
                int i = 0;
                int hashCode2 = key == null ? 0 : key.hashCode();
                if (value != null) {
                    i = value.hashCode();
                }
                return hashCode2 ^ i;
            }
        }
    }

    @Override
    public final String toString() {
        switch (id) {
            case 0:
                return String.valueOf(this.getKey()) + '=' + this.getValue();

            default:
                return CrashReporter.concat3(String.valueOf(this.getKey()), "=", String.valueOf(this.getValue()));
        }
    }

    /**
     * The boolean argument is ignored; only id is stored.
     */
    public AbstractMapEntry(boolean flag, int id) {
        super();
        this.id = id;
    }

    public AbstractMapEntry(int id) {
        super();
        this.id = id;
    }
}
