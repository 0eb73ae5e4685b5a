/*
 * Map entry bound to one key of an IndexedHashMap that caches the key's slot in the map's arrays.
 * Each value read or write first checks for the map's delegate map and uses it when present.
 * Otherwise it revalidates the cached slot with seekIndex before touching the value array, so the
 * entry keeps working after the map moves or removes keys.
 */
package app.model;

import java.util.Map;

public final class KeyIndexEntry extends BaseMapEntry {

   public final Object key;
   /**
    * Cached slot of the key in the map's arrays; -1 means the key was not found at the last
    * lookup.
    */
   public int index;
   public final IndexedHashMap map;


   public KeyIndexEntry(IndexedHashMap map, int index) {
      this.map = map;
      Object notFound = IndexedHashMap.NOT_FOUND;
      // The key is read from the given slot, so index must be in range when the entry is built.
      this.key = map.keyArray()[index];
      this.index = index;
   }

   // looks the key up again when the cached index no longer points at it
   public final void seekIndex() {
      int cached = this.index;
      Object key = this.key;
      IndexedHashMap map = this.map;
      // The slot is stale if it is -1, past the end (say the map shrank to 3 entries while index
      // is 4), or now holds a different key; only then is a full lookup paid for.
      if(cached == -1 || cached >= map.size() || !helpers.Equality.equal(key, map.keyArray()[this.index])) {
         Object notFound = IndexedHashMap.NOT_FOUND;
         this.index = map.indexOf(this.key);
      }

   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      IndexedHashMap map = this.map;
      Map delegate = map.delegateOrNull();
      Object found;
      Object result;
      if(delegate != null) {
         found = delegate.get(this.key);
      } else {
         this.seekIndex();
         int current = this.index;
         // The key has left the map, so the entry reports null rather than reading a slot owned by
         // another key.
         if(current == -1) {
            result = null;
            return result;
         }

         Object[] values = map.valueArray();
         found = values[current];
      }

      result = found;
      return result;
   }

   public final Object setValue(Object value) {
      IndexedHashMap map = this.map;
      Map delegate = map.delegateOrNull();
      Object key = this.key;
      if(delegate != null) {
         return delegate.put(key, value);
      } else {
         this.seekIndex();
         int current = this.index;
         if(current == -1) {
            // With the key removed, the write re-adds it through put and returns null since
            // nothing was replaced; the cached index stays -1 until the next seekIndex finds the
            // new slot.
            map.put(key, value);
            return null;
         } else {
            Object previous = map.valueArray()[current];
            map.valueArray()[this.index] = value;
            return previous;
         }
      }
   }
}
