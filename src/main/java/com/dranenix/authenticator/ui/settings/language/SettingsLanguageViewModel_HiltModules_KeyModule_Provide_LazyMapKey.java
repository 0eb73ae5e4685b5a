package com.dranenix.authenticator.ui.settings.language;

/**
 * Pairs with the binds holder; both expose the constant 0.
 */
public final class SettingsLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always 0; the typed field below stays unset in this class.
   */
  public static final int value = 0;
  // Keeps a reference to the view model type.
  static SettingsLanguageViewModel keepFieldType;
}
