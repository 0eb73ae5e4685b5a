package com.dranenix.authenticator.ui.home;

/**
 * Only constants: lazyKey is 0, and keepFieldType is an uninitialized HomeViewModel static.
 */
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static HomeViewModel keepFieldType;
}
