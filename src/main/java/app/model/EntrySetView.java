/*
 * Live entry-set view of an ArrayMapBase. contains, iterator and remove first check delegateMap();
 * when it is non-null they forward to that map's entry set, and otherwise they work on the owner's
 * key, value and entry arrays. clear and size go straight to the owner.
 */
package app.model;

import app.shared.Comparisons;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet {
   public final ArrayMapBase map;

   public EntrySetView(ArrayMapBase map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object candidate) {
      ArrayMapBase owner = this.map;
      Map delegate = owner.delegateMap();
      if (delegate != null) {
         return delegate.entrySet().contains(candidate);
      } else {
         // An object that is not a Map.Entry is never contained.
         if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            int index = owner.indexOf(entry.getKey());
            // A match needs the key to be present (index not -1) and the stored value to be equal
            // under Comparisons.equal; a present key with a different value gives false.
            if (index != -1 && Comparisons.equal(owner.valueArray()[index], entry.getValue())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Iterator iterator() {
      ArrayMapBase owner = this.map;
      Map delegate = owner.delegateMap();
      // Without a delegate, EntryIterator walks the arrays and fails fast when modCount changes.
      return (Iterator)(delegate != null ? delegate.entrySet().iterator() : new EntryIterator(owner));
   }

   @Override
   public final boolean remove(Object candidate) {
      ArrayMapBase owner = this.map;
      Map delegate = owner.delegateMap();
      if (delegate != null) {
         return delegate.entrySet().remove(candidate);
      } else {
         if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            // When needsAllocation() is true, this returns false without touching the arrays.
            if (!owner.needsAllocation()) {
               int mask = owner.hashMask();
               Object key = entry.getKey();
               Object value = entry.getValue();
               Object table = owner.table;
               Objects.requireNonNull(table);
               // A result of -1 leaves the map unchanged, and the method returns false.
               int index = HashSlots.removeEntry(key, value, mask, table, owner.entryArray(), owner.keyArray(), owner.valueArray());
               if (index != -1) {
                  owner.moveLastEntry(index, mask);
                  --owner.entryCount;
                  // Raising modCount by 32, the same step HashIterator.remove adds to its own
                  // expected count, makes any other open iterator fail on its next call.
                  owner.modCount += 32;
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
