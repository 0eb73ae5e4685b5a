/*
 * Declares an int KEY of 0 and a static ManualEntryViewModel field with no initializer.
 */
package com.dranenix.authenticator.ui.pairing.manual;

public final class ManualEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  static ManualEntryViewModel keepFieldType;
}
