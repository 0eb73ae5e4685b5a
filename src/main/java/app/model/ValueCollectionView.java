/*
 * Live view of an IndexedHashMap's values, with no state of its own. size and clear act on the map
 * itself. Iteration uses the delegate map's values when present, and otherwise a ValueIterator
 * over the map.
 */
package app.model;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollectionView extends AbstractCollection {

   public final IndexedHashMap base;

   public ValueCollectionView(IndexedHashMap base) {
      this.base = base;
   }

   public void clear() {
      this.base.clear();
   }

   public Iterator iterator() {
      IndexedHashMap map = this.base;
      Map delegate = map.delegateOrNull();
      return delegate != null ? delegate.values().iterator() : new ValueIterator(map);
   }

   public int size() {
      return this.base.size();
   }
}
