package com.dranenix.authenticator.ui.settings.language;

/**
 * Constant key holder for the language view model; the typed field is never assigned.
 */
public final class SettingsLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Always 0, matching the key module holder.
   */
  public static final int value = 0;
  // Keeps a reference to the view model type.
  static SettingsLanguageViewModel keepFieldType;
}
