package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

/**
 * A constant zero; nothing in this class reads it.
 */
public final class NextCodePlacementSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static NextCodePlacementSelectorViewModel keepFieldType;
}
