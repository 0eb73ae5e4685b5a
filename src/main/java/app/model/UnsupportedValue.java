/*
 * Final class with no state that overrides only equals and hashCode.
 */
package app.model;

public final class UnsupportedValue {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
