/*
 * Gives sets built on `FixedCollection` `Set`-contract equality and a hash computed as a sum over
 * the elements.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase2 extends FixedCollection implements Set {
   public transient FixedList asList;

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Set)) {
         return false;
      } else {
         Set set = (Set)object;

         try {
            // Equal sizes plus containment of every element of the other set proves equality.
            return this.size() == set.size() && this.containsAll(set);
         } catch (NullPointerException | ClassCastException e) {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return CollectionUtils.hashCodeSum(this);
   }
}
