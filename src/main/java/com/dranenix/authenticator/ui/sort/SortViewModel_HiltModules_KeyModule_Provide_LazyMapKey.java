/*
 * Holds DEFAULT_KEY, 0, and a package-private static SortViewModel field.
 */
package com.dranenix.authenticator.ui.sort;

public final class SortViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int DEFAULT_KEY = 0;

  static SortViewModel keepFieldType;
}
