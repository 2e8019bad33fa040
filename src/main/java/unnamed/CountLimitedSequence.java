/*
 * Pairs a sequence with a non-negative count and iterates through a CountLimitedIterator built
 * over this object. drop never changes this instance; it returns a new wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class CountLimitedSequence implements IterableLike, DroppableSequence {
    public final IterableLike sequence;
    public final int count;

    public CountLimitedSequence(IterableLike sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // Negative counts are rejected here, so every instance holds a count of zero or more.
        if (count >= 0) {
            return;
        }
        throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
    }

    @Override
    public final IterableLike drop(int n) {
        int current = this.count;
        // Worked example: a count of 3 with drop(4) gives a wrapper over the same inner sequence
        // with count 7. A count of Integer.MAX_VALUE wraps negative here and takes the nested path
        // instead.
        int total = current + n;
        if (total >= 0) {
            return new CountLimitedSequence(this.sequence, total);
        }
        // The sum overflowed, so wrap this sequence instead of merging the counts
        return new CountLimitedSequence(this, n);
    }

    @Override
    public final Iterator iterator() {
        return new CountLimitedIterator(this);
    }
}
