/*
 * Final class whose equality and hashing come only from its own final overrides.
 */
package app.model;

public final class ThrowingEqualsHolder {
   public final boolean equals(Object other) {
      throw null;
   }

   public final int hashCode() {
      throw null;
   }
}
