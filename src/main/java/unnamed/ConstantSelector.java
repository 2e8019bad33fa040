/*
 * ComparisonResult whose outcome is already fixed. Each compare method ignores its arguments and
 * returns this same instance, so a comparison chain stops changing once it reaches this object,
 * and result returns the stored value.
 */
package unnamed;

import java.util.Comparator;

public final class ConstantSelector extends ComparisonResult {
    /**
     * Returned unchanged by result. For example, ConstantSelector(-1) yields -1 whatever
     * comparisons follow in the chain.
     */
    public final int value;

    public ConstantSelector(int i) {
        super();
        this.value = i;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareInts(int i, int i2) {
        return this;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareLongs(long j, long j2) {
        return this;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareObjects(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareBooleans(boolean z, boolean z2) {
        return this;
    }

    @Override // unnamed.ComparisonResult
    public final ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
        return this;
    }

    @Override // unnamed.ComparisonResult
    public final int result() {
        return this.value;
    }
}
