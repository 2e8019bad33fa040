/*
 * Chains comparisons: each compare method returns a ComparisonResult for the next step, and
 * result() yields the final int. Three shared instances are kept: EQUAL, plus LESS built from -1
 * and GREATER built from 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareLongs(long left, long right);

    public abstract ComparisonResult compareObjects(Object left, Object right, Comparator comparator);

    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    public abstract int result();

    public static final EqualResult EQUAL = new EqualResult();
    public static final ConstantSelector LESS = new ConstantSelector(-1);
    public static final ConstantSelector GREATER = new ConstantSelector(1);
}
