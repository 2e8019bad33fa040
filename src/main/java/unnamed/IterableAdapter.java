/*
 * Turns a stored source into an iterator by tag: 0 asks an Iterable for a fresh iterator, 1 builds
 * one from a Function2 block, and any other tag returns the stored Iterator itself, so that case
 * can be walked only once.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements IterableLike {

    public final int tag;
    public final Object source;

    public IterableAdapter(Object source, int tag) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Iterator iterator()
    {
        switch(this.tag)
        {
            case 0:
                Iterable iterable = (Iterable) this.source;
                return iterable.iterator();
            case 1:
                Function2 block = (Function2) this.source;
                return SequenceIterators.fromBlock(block);
            default:
                Iterator iterator = (Iterator) this.source;
                return iterator;
        }
    }
}
