/*
 * Iterates over an ArrayMapBase's values, yielding valueArray()[index] for each visited index.
 */
package app.model;

public final class ValueIterator extends HashIterator {
   public ValueIterator(ArrayMapBase map) {
      super(map);
   }

   @Override
   public final Object elementAt(int index) {
      Object sentinel = ArrayMapBase.SENTINEL;
      return super.map.valueArray()[index];
   }
}
