/*
 * Fail-fast iterator over index positions 0 to entryCount - 1 of an ArrayMapBase; subclasses turn
 * each index into an element through elementAt. nextIndex holds the next position, or a negative
 * value once the iterator is exhausted, and currentIndex holds the last position returned, or -1.
 */
package app.model;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
   public final ArrayMapBase map;
   public int expectedModCount;
   public int nextIndex;
   public int currentIndex;

   public HashIterator(ArrayMapBase map) {
      this.map = map;
      this.expectedModCount = map.modCount;
      this.nextIndex = map.isEmpty() ? -1 : 0;
      this.currentIndex = -1;
   }

   public abstract Object elementAt(int index);

   @Override
   public final boolean hasNext() {
      return this.nextIndex >= 0;
   }

   @Override
   public final Object next() {
      ArrayMapBase owner = this.map;
      if (owner.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else if (this.hasNext()) {
         Object element = this.elementAt(this.nextIndex);
         int index = this.nextIndex;
         this.currentIndex = index;
         ++index;
         // With entryCount 3 the indices run 0, 1 and 2, and then nextIndex becomes -1.
         if (index >= owner.entryCount) {
            index = -1;
         }

         this.nextIndex = index;
         return element;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      ArrayMapBase owner = this.map;
      if (owner.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         StateChecks.check("no calls to next() since the last call to remove()", this.currentIndex >= 0);
         // Advancing expectedModCount by 32 lets the next check pass only if owner.remove raises
         // modCount by that same step, as EntrySetView.remove does.
         this.expectedModCount += 32;
         int index = this.currentIndex;
         Object key = owner.keyArray()[index];
         owner.remove(key);
         // Stepping back revisits the slot just removed, picking up any entry the removal moved
         // there; a nextIndex of -1 becomes -2, so hasNext stays false.
         --this.nextIndex;
         this.currentIndex = -1;
      }
   }
}
