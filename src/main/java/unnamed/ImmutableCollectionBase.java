/*
 * Base for read-only collections: add, addAll, clear, remove, removeAll and retainAll always throw
 * UnsupportedOperationException. toArray either copies a slice of a subclass's backing array or
 * has copyInto fill an array of the right size. The flavor given to the constructor picks a switch
 * branch in each method. The branches differ only in toArray, in their empty seed and in how they
 * allocate a larger array.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
   /**
    * Zero-length seeds for toArray(); with size 0 nothing is allocated, and the shared seed itself
    * is returned.
    */
   public static final Object[] EMPTY_TYPED_ARRAY = new Object[0];
   public static final Object[] EMPTY_ARRAY = new Object[0];
   public final int flavor;

   @Override
   public final boolean add(Object object) {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean addAll(Collection collection) {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * toArray calls endOffset and startOffset only when backingArray is non-null; the base versions
    * throw, so a subclass that supplies a backing array must override both.
    */
   public int endOffset() {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int startOffset() {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Null here, which sends toArray down the copyInto path.
    */
   public Object[] backingArray() {
      switch(this.flavor) {
      case 0:
         return null;
      default:
         return null;
      }
   }

   @Override
   public final boolean remove(Object object) {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean retainAll(Collection collection) {
      switch(this.flavor) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final Object[] toArray() {
      switch(this.flavor) {
      case 0:
         return this.toArray(EMPTY_TYPED_ARRAY);
      default:
         return this.toArray(EMPTY_ARRAY);
      }
   }

   @Override
   public final Object[] toArray(Object[] array) {
      int size;
      switch(this.flavor) {
      case 0: {
         // Fails with a NullPointerException on a null array before any work is done.
         array.getClass();
         size = this.size();
         int length = array.length;
         if (length < size) {
            Object[] backing = this.backingArray();
            if (backing != null) {
               // Copies elements from startOffset up to endOffset into an array of the caller's
               // runtime type, so a String[] passed in gives a String[] back.
               return Arrays.copyOfRange(backing, this.startOffset(), this.endOffset(), array.getClass());
            }

            // Shrinking to length 0 and then growing gives a fresh array of the caller's type:
            // String[1] with 3 elements becomes String[0], then String[3] of nulls.
            if (length != 0) {
               array = Arrays.copyOf(array, 0);
            }

            array = Arrays.copyOf(array, size);
         } else if (length > size) {
            // The slot after the last element is nulled, as Collection.toArray requires: 2
            // elements in a length-5 array set index 2 to null.
            array[size] = null;
         }

         this.copyInto(array);
         return array;
      }
      default: {
         array.getClass();
         size = this.size();
         int length = array.length;
         if (length < size) {
            Object[] backing = this.backingArray();
            if (backing != null) {
               return Arrays.copyOfRange(backing, this.startOffset(), this.endOffset(), array.getClass());
            }

            array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
         } else if (length > size) {
            array[size] = null;
         }

         this.copyInto(array);
         return array;
      }
      }
   }

   /**
    * Subclasses write their elements into array, which toArray has sized to hold at least size()
    * elements.
    */
   public abstract int copyInto(Object[] array);

   public ImmutableCollectionBase(int flavor) {
      this.flavor = flavor;
   }
}
