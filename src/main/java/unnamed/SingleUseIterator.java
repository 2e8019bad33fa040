/*
 * Iterator that yields current once and then reports exhaustion by swapping in the shared
 * SENTINEL; a fresh instance has current null, so it yields null once unless current is set first.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleUseIterator extends BaseIterator {
   public static final Object SENTINEL = new Object();
   public Object current;

   @Override
   public final boolean hasNext() {
      return this.current != SENTINEL;
   }

   @Override
   public final Object next() {
      Object value = this.current;
      if (value != SENTINEL) {
         this.current = SENTINEL;
         return value;
      } else {
         throw new NoSuchElementException();
      }
   }

   public SingleUseIterator(int flavor) {
      super(flavor);
   }
}
