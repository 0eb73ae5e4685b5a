package com.dranenix.authenticator.ui.home;

/**
 * Holds lazyKey, set to 0, and an uninitialized static of type HomeViewModel.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
  static HomeViewModel keepFieldType;
}
