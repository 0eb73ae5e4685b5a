/*
 * Live set view over an IndexedHashMap's keys. size, contains and clear act on the map itself.
 * Iteration and removal go to the map's delegate map when one exists, and otherwise to the map's
 * own arrays.
 */
package app.model;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {

   public final IndexedHashMap base;

   public KeySetView(IndexedHashMap base) {
      this.base = base;
   }

   public void clear() {
      this.base.clear();
   }

   public boolean contains(Object key) {
      return this.base.containsKey(key);
   }

   public Iterator iterator() {
      IndexedHashMap map = this.base;
      Map delegate = map.delegateOrNull();
      return delegate != null ? delegate.keySet().iterator() : new IndexedValueList(map);
   }

   public boolean remove(Object key) {
      IndexedHashMap map = this.base;
      Map delegate = map.delegateOrNull();
      boolean removed;
      if(delegate != null) {
         removed = delegate.keySet().remove(key);
      } else {
         // removeKey signals an absent key with the NOT_FOUND sentinel, so removal reports true
         // only when the key was actually found.
         removed = map.removeKey(key) != IndexedHashMap.NOT_FOUND;
      }

      return removed;
   }

   public int size() {
      return this.base.size();
   }
}
