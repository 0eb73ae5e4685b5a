/*
 * Holds lazyKey, set to 0, and an uninitialized static of type SetPinViewModel.
 */
package com.dranenix.authenticator.ui.authentication.pin.set;

public final class SetPinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
  static SetPinViewModel keepFieldType;
}
