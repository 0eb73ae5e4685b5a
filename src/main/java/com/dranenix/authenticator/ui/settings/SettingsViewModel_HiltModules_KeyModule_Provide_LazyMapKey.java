package com.dranenix.authenticator.ui.settings;

/**
 * Pairs with the binds module holder; both expose the constant 0.
 */
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always 0; the typed field below is never written in this class.
   */
  public static final int value = 0;
  // Keeps a reference to the view model type.
  static SettingsViewModel keepFieldType;
}
