package com.dranenix.authenticator.ui.settings.section.debug;

/**
 * A constant zero; no code here reads it.
 */
public final class DebugSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static DebugSectionViewModel keepFieldType;
}
