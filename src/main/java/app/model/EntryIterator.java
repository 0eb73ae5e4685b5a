/*
 * Iterates over an ArrayMapBase's entries, turning each visited index into a new KeyIndexEntry on
 * the map.
 */
package app.model;

public final class EntryIterator extends HashIterator {
   public EntryIterator(ArrayMapBase map) {
      super(map);
   }

   @Override
   public final Object elementAt(int index) {
      return new KeyIndexEntry(super.map, index);
   }
}
