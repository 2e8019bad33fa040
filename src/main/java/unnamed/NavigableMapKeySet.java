/*
 * NavigableSet view over the keys of a NavigableMap. Point queries delegate to the map's key
 * lookups. Range and descending views wrap the map's matching submap view in a new key set that
 * shares the same parent. The poll methods remove through an iterator. Because NavigableMap submap
 * views write through, changes made via a derived set reach the backing map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet<K, V> extends AbstractMapKeySet<K, V> implements NavigableSet<K> {
    public final NavigableMapView parent;

    public NavigableMapKeySet(NavigableMapView navigableMapView, NavigableMap<K, V> navigableMap) {
        super(navigableMapView, navigableMap);
        this.parent = navigableMapView;
    }

    @Override
    public final NavigableMap<K, V> map() {
        return (NavigableMap<K, V>) ((SortedMap) this.backingMap);
    }

    /**
     * With keys {1, 3, 5}: ceiling(2) is 3, floor(2) is 1, higher(3) is 5 and lower(3) is 1; each
     * returns null when no key qualifies.
     */
    @Override
    public K ceiling(K e) {
        return map().ceilingKey(e);
    }

    @Override
    public Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet descendingSet() {
        return new NavigableMapKeySet(this.parent, map().descendingMap());
    }

    @Override
    public K floor(K e) {
        return map().floorKey(e);
    }

    @Override
    public SortedSet headSet(K toElement) {
        return headSet(toElement, false);
    }

    @Override
    public K higher(K e) {
        return map().higherKey(e);
    }

    @Override
    public K lower(K e) {
        return map().lowerKey(e);
    }

    @Override
    public K pollFirst() {
        // Returns null on an empty set; otherwise takes the smallest key and removes its entry
        // through the iterator.
        Iterator<K> iterator = iterator();
        if (iterator.hasNext()) {
            K key = iterator.next();
            iterator.remove();
            return key;
        }
        return null;
    }

    @Override
    public K pollLast() {
        Iterator<K> iterator = descendingIterator();
        if (iterator.hasNext()) {
            K key = iterator.next();
            iterator.remove();
            return key;
        }
        return null;
    }

    /**
     * Follows SortedSet bounds, with from inclusive and to exclusive, so keys {1, 3, 5} with
     * subSet(1, 5) give {1, 3}.
     */
    @Override
    public SortedSet subSet(K fromElement, K toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public SortedSet tailSet(K fromElement) {
        return tailSet(fromElement, true);
    }

    @Override
    public NavigableSet headSet(K toElement, boolean inclusive) {
        return new NavigableMapKeySet(this.parent, map().headMap(toElement, inclusive));
    }

    @Override
    public NavigableSet subSet(K fromElement, boolean fromInclusive, K toElement, boolean toInclusive) {
        return new NavigableMapKeySet(this.parent, map().subMap(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override
    public NavigableSet tailSet(K fromElement, boolean inclusive) {
        return new NavigableMapKeySet(this.parent, map().tailMap(fromElement, inclusive));
    }
}
