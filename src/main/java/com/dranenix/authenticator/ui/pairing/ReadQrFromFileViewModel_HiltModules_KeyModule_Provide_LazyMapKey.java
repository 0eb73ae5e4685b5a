/*
 * Declares an int KEY of 0 and a static ReadQrFromFileViewModel field with no initializer.
 */
package com.dranenix.authenticator.ui.pairing;

public final class ReadQrFromFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  static ReadQrFromFileViewModel keepFieldType;
}
