/*
 * Orders objects by comparing keys drawn from them: compare applies keyExtractor to both arguments
 * and passes the two results to the wrapped comparator. Equality and hashCode depend on both the
 * extractor and the comparator, so two instances built from equal parts count as equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class ComparatorOnResultOf extends bd0 implements Serializable {
      public final nv keyExtractor;
      public final bd0 comparator;

      public ComparatorOnResultOf(nv keyExtractor, bd0 comparator) {
        super(0);
        // Only the extractor is null-checked here; a null comparator is accepted and fails with a
        // NullPointerException at the first compare, equals or toString call that uses it.
        this.keyExtractor = Objects.requireNonNull(keyExtractor);
        this.comparator = comparator;
      }

      @Override
      public int compare(Object left, Object right) {
        return comparator.compare(keyExtractor.apply(left), keyExtractor.apply(right));
      }

      @Override
      public boolean equals(Object object) {
        if (object == this) {
          return true;
        }
        if (object instanceof ComparatorOnResultOf) {
          ComparatorOnResultOf that = (ComparatorOnResultOf) object;
          return this.keyExtractor.equals(that.keyExtractor)
              && this.comparator.equals(that.comparator);
        }
        return false;
      }

      @Override
      public int hashCode() {
        return Arrays.hashCode(new Object[]{keyExtractor, comparator});
      }

      @Override
      public String toString() {
        return comparator + ".onResultOf(" + keyExtractor + ")";
      }
    }
