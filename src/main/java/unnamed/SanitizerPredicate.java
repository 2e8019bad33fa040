/*
 * Predicate used with androidx IntentSanitizer that holds one string value and a kind choosing the
 * check. Kind 1 tests string equality, while kinds 0, 2, 3, 4 and every other value hand value and
 * the tested Uri or ComponentName to a static IntentSanitizer.Builder method. and, or and negate
 * build composite predicates through PredicateDefaults.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
   public final int kind;
   public final String value;

   public SanitizerPredicate(String value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Predicate and(Predicate predicate) {
      int kind = this.kind;
      return PredicateDefaults.and(this, predicate);
   }

   @Override
   public final Predicate negate() {
      int kind = this.kind;
      return PredicateDefaults.negate(this);
   }

   @Override
   public final Predicate or(Predicate other) {
      int kind = this.kind;
      return PredicateDefaults.or(this, other);
   }

   @Override
   public final boolean test(Object t) {
      boolean result;
      switch(this.kind) {
      case 0:
         result = IntentSanitizer.Builder.g(this.value, (Uri)t);
         break;
      case 1:
         // A null input gives false, and a non-String input throws a ClassCastException.
         result = this.value.equals((String)t);
         break;
      case 2:
         result = IntentSanitizer.Builder.c(this.value, (ComponentName)t);
         break;
      case 3:
         result = IntentSanitizer.Builder.n(this.value, (Uri)t);
         break;
      case 4:
         result = IntentSanitizer.Builder.d(this.value, (Uri)t);
         break;
      default:
         result = IntentSanitizer.Builder.h(this.value, (Uri)t);
      }

      return result;
   }
}
