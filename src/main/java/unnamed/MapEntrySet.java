/*
 * Read-only entry set of an ImmutableMapBase: iteration and copying go through a list view that is
 * made on first use and cached in view, while contains asks the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient Object[] entries;
   public final transient int size;

   public MapEntrySet(ImmutableMapBase map, Object[] entries) {
      // Flavor 1 selects the non-zero branches of the base class's toArray.
      super(1);
      this.map = map;
      this.entries = entries;
      this.size = 1;
   }

   @Override
   public final int copyInto(Object[] array) {
      ImmutableAbstractList list = this.view;
      if (list == null) {
         list = new ImmutableMapEntryList(this);
         this.view = list;
      }

      return list.copyInto(array);
   }

   @Override
   public final boolean contains(Object object) {
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // An entry is present when its value equals map.get(key); an entry with a null value
         // never matches.
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Iterator iterator() {
      ImmutableAbstractList list = this.view;
      if (list == null) {
         list = new ImmutableMapEntryList(this);
         this.view = list;
      }

      // Iteration starts at index 0 of the cached list view.
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
