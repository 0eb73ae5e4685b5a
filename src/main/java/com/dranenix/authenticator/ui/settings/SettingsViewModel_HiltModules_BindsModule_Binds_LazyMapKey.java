package com.dranenix.authenticator.ui.settings;

/**
 * Holder of a constant map key value; the static field below is never assigned here.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Always 0, the same value as the key module's holder.
   */
  public static final int value = 0;
  // Keeps a reference to the view model type.
  static SettingsViewModel keepFieldType;
}
