/*
 * Only constants: lazyKey is 0, and keepFieldType is an uninitialized SetPinViewModel static.
 */
package com.dranenix.authenticator.ui.authentication.pin.set;

public final class SetPinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static SetPinViewModel keepFieldType;
}
