/*
 * Implements the bucket side of a compact hash table. Slots live in a byte, short or int array
 * sized by newTable, and readEntry and writeEntry hide that width. Buckets and next links store
 * 1-based entry indexes, so 0 marks an empty slot or the end of a chain. Each next[] word also
 * keeps the entry's high hash bits above the mask. findEntry walks one chain and unlinks a match
 * by rewriting either the bucket head or the predecessor's link.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public abstract class HashSlots {
    // Looks up an entry in a hash chain and unlinks it; returns its index, or -1 if absent.
    public static int findEntry(Object elementToFind, Object entry, int mask, Object hash, int[] next, Object[] elements, Object[] values) {
        int hashObject = HashUtils.hashObject(elementToFind);
        // Example: mask 7 and hash 43 give bucket 3 and stored prefix 40, so entries in bucket 3
        // are compared by prefix before the costlier equals.
        int i = mask & hashObject;
        int readEntry = readEntry(i, hash);
        if (readEntry != 0) {
            int i2 = ~mask;
            int hashPrefix = hashObject & i2;
            int i3 = -1;
            while (true) {
                int entryIndex = readEntry - 1;
                int i4 = next[entryIndex];
                // When values is null only the element must match; otherwise the paired value must
                // match as well.
                if ((i4 & i2) == hashPrefix && ObjectsCompat.equals(elementToFind, elements[entryIndex]) && (values == null || ObjectsCompat.equals(entry, values[entryIndex]))) {
                    int i5 = i4 & mask;
                    if (i3 == -1) {
                        writeEntry(hash, i, i5);
                        return entryIndex;
                    }
                    // Keeps the predecessor's own prefix bits and replaces only its link bits with
                    // the removed entry's successor.
                    next[i3] = (i5 & mask) | (next[i3] & i2);
                    return entryIndex;
                }
                readEntry = i4 & mask;
                if (readEntry == 0) {
                    return -1;
                }
                i3 = entryIndex;
            }
        } else {
            return -1;
        }
    }

    public static Object newTable(int size) {
        if (size >= 2 && size <= 0b01000000000000000000000000000000 && Integer.highestOneBit(size) == size) {
            // Picks the narrowest slot type that fits; readEntry masks byte and short slots so
            // they read back unsigned.
            return size <= 256 ? new byte[size] : size <= 65536 ? new short[size] : new int[size];
        }
        throw new IllegalArgumentException(CrashReporter.concatInt(size, "must be power of 2 between 2^1 and 2^30: "));
    }

    public static int readEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static void writeEntry(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }
}
