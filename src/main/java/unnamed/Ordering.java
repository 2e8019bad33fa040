/*
 * Comparator base class whose reversed method wraps this instance in a ReverseOrdering.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering implements Comparator {
    public Ordering() {
    }

    public Ordering reversed() {
        return new ReverseOrdering(this);
    }

    public Ordering(int i) {
    }
}
