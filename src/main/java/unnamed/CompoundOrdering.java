/*
 * Comparator that chains two comparators in order: compare asks each one in array order, returns
 * the first nonzero result, and returns 0 when all of them tie. equals and hashCode depend on the
 * contents of the array. Two compound orderings are therefore equal when they hold equal
 * comparators in the same order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(ComparatorOnResultOf firstComparator, ComparatorOnResultOf secondComparator) {
        super(0);
        this.comparators = new Comparator[]{firstComparator, secondComparator};
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            if (i >= comparatorArr.length) {
                return 0;
            }
            // Example: if the first comparator returns 0 and the second returns -3, the loop moves
            // on once and the result is -3.
            int compare = comparatorArr[i].compare(left, right);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundOrdering) {
            return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public final String toString() {
        return TextUtil.join(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
