/*
 * Walks the slots of a HashMapBase, skipping slots whose presence value is negative, and yields
 * entry views for type 0, keys for type 1 and values for any other type. It records the map's
 * modCount and throws ConcurrentModificationException once the map changes by another path. remove
 * deletes the last yielded slot through the map and refreshes that record so iteration can go on.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator, KMappedMarker {
    /**
     * Next slot to yield; after construction and after each next it rests on an occupied slot or
     * at map.size.
     */
    public int index;
    public final int type;
    public final HashMapBase map;
    /**
     * -1 means nothing can be removed: before the first next and after each remove.
     */
    public int lastReturned;
    public int expectedModCount;

    public MapIterator(HashMapBase hashMapBase, int i2) {
        this.type = i2;
        Intrinsics.checkNotNullParameter(hashMapBase, "map");
        this.map = hashMapBase;
        this.lastReturned = -1;
        this.expectedModCount = hashMapBase.modCount;
        // Moves index onto the first occupied slot so hasNext is right before any next; with slots
        // 0 and 1 empty, index starts at 2.
        advanceToOccupied();
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that hold no entry.
    public final void advanceToOccupied() {
        // Bounded by map.size rather than the array length, so slots past the used range are never
        // read.
        while (this.index < this.map.size && this.map.presenceArray[this.index] < 0) {
            this.index++;
        }
    }

    @Override
    public boolean hasNext() {
        // Needs no scan because index already rests on an occupied slot or at size; it does not
        // check for comodification.
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        switch (this.type) {
            case 0:
                checkForComodification();
                int next = this.index;
                if (next >= this.map.size) {
                    throw new NoSuchElementException();
                }
                this.index = next + 1;
                this.lastReturned = next;
                // Hands the map and slot index to the entry view.
                MapEntryView mapEntryView = new MapEntryView(this.map, next);
                advanceToOccupied();
                return mapEntryView;
            case 1:
                checkForComodification();
                int next2 = this.index;
                if (next2 >= this.map.size) {
                    throw new NoSuchElementException();
                }
                this.index = next2 + 1;
                this.lastReturned = next2;
                Object key = this.map.keys[next2];
                advanceToOccupied();
                return key;
            default:
                checkForComodification();
                int next3 = this.index;
                if (next3 >= this.map.size) {
                    throw new NoSuchElementException();
                }
                this.index = next3 + 1;
                this.lastReturned = next3;
                Object[] values = this.map.values;
                // Fails fast if the map holds no values array before indexing into it.
                Intrinsics.checkNotNull(values);
                Object value = values[this.lastReturned];
                advanceToOccupied();
                return value;
        }
    }

    @Override
    public void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        this.map.checkWritable();
        this.map.removeAt(this.lastReturned);
        // Reset so a second remove without an intervening next throws IllegalStateException.
        this.lastReturned = -1;
        // Takes the map's new modCount so this iterator's own removal is not reported as a
        // concurrent change.
        this.expectedModCount = this.map.modCount;
    }
}
