package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

/**
 * A constant zero that this class never reads or updates.
 */
public final class NextCodePlacementSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static NextCodePlacementSelectorViewModel keepFieldType;
}
