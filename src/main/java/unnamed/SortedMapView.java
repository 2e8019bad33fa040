/*
 * Sorted map view over a multimap's backing map. Navigation queries pass straight to the sorted
 * delegate, and head, tail and sub ranges come back as new views tied to the same owner multimap.
 * The key set view is created lazily and cached per view instance.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends MultimapAsMap implements SortedMap {
   public final MapBackedMultimap owner;
   public SortedSet sortedKeySetCache;

   public SortedMapView(MapBackedMultimap owner, SortedMap map) {
      super(owner, map, 0);
      this.owner = owner;
   }

   public SortedSet createKeySet() {
      MapBackedMultimap owner = this.owner;
      SortedMap delegate = this.getSortedDelegate();
      return new SortedKeySetView(owner, delegate);
   }

   public SortedSet sortedKeySet() {
      SortedSet keySet = this.sortedKeySetCache;
      // The key set is created on first access and reused; each range view has its own cache
      // because it is a separate instance.
      if (keySet == null) {
         keySet = this.createKeySet();
         this.sortedKeySetCache = keySet;
      }
      return keySet;
   }

   @Override
   public final Comparator comparator() {
      return this.getSortedDelegate().comparator();
   }

   public SortedMap getSortedDelegate() {
      return (SortedMap) this.delegate;
   }

   @Override
   public final Object firstKey() {
      // firstKey and lastKey throw NoSuchElementException when the delegate is empty, per the
      // SortedMap contract.
      return this.getSortedDelegate().firstKey();
   }

   @Override
   public SortedMap headMap(Object toKey) {
      SortedMap map = this.getSortedDelegate().headMap(toKey);
      return new SortedMapView(this.owner, map);
   }

   @Override
   public Set keySet() {
      return this.sortedKeySet();
   }

   @Override
   public final Object lastKey() {
      return this.getSortedDelegate().lastKey();
   }

   @Override
   public SortedMap subMap(Object fromKey, Object toKey) {
      // Range bounds follow SortedMap rules: fromKey is inclusive and toKey is exclusive.
      SortedMap map = this.getSortedDelegate().subMap(fromKey, toKey);
      return new SortedMapView(this.owner, map);
   }

   @Override
   public SortedMap tailMap(Object fromKey) {
      SortedMap map = this.getSortedDelegate().tailMap(fromKey);
      return new SortedMapView(this.owner, map);
   }
}
