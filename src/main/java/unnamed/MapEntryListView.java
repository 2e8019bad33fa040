/*
 * Read-only list of a map's entries, read from an array that stores keys and values interleaved.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryListView extends FixedList {
   public final ArrayBackedEntrySet map;

   public MapEntryListView(ArrayBackedEntrySet map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ArrayBackedEntrySet map = this.map;
      IndexChecks.checkElementIndex(index, map.entryCount);
      // Entry `n` occupies slots `2n` and `2n+1`; for index 2 the key is at 4 and the value at 5.
      int offset = index + index;
      Object key = map.entries[offset];
      // Null keys or values throw rather than producing an entry.
      Objects.requireNonNull(key);
      Object value = map.entries[offset + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.map.entryCount;
   }
}
