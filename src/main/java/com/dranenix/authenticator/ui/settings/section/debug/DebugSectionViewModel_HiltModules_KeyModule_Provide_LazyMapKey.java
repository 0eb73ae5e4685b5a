package com.dranenix.authenticator.ui.settings.section.debug;

/**
 * A constant zero that this class never uses.
 */
public final class DebugSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static DebugSectionViewModel keepFieldType;
}
