/*
 * Gives read-only collections Set equality: two sets are equal when their sizes match and this set
 * contains all of the other's elements, and hashCode sums the element hashes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
   public transient ImmutableAbstractList view;

   @Override
   public final boolean equals(Object object) {
      if (object != this) {
         if (object instanceof Set) {
            Set other = (Set)object;

            // A NullPointerException or ClassCastException from containsAll makes the sets unequal
            // instead of propagating.
            try {
               if (this.size() == other.size()) {
                  return this.containsAll(other);
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      for(Iterator iterator = this.iterator(); iterator.hasNext(); ) {
         Object element = iterator.next();
         if (element != null) {
            // Null elements add 0, the int sum wraps on overflow, and element order doesn't change
            // the result.
            hash += element.hashCode();
         }
      }

      return hash;
   }

   public ImmutableSetBase(int flavor) {
      super(flavor);
   }
}
