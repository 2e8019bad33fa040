/*
 * Immutable pair of an int index and a value, with value-based equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof IndexedValue)) {
            return false;
         }

         IndexedValue that = (IndexedValue) other;
         // Index and value must both match. Values are compared with Intrinsics.areEqual.
         if(this.index != that.index || !Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int index = this.index;
      Object value = this.value;
      int valueHash;
      if(value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      // The hash is 31 times the index plus the value's hash, with null counting as 0; for
      // example, index 2 and a null value give 62. Equal pairs always share a hash because both
      // parts feed it.
      return index * 31 + valueHash;
   }

   @Override
   public final String toString() {
      // Produces text such as IndexedValue(index=1, value=a).
      StringBuilder builder = new StringBuilder("IndexedValue(index=");
      builder.append(this.index);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
