package com.dranenix.authenticator.ui.settings.section.watch;

// Holds the lazy map key constant and a field of the view model type; neither is read here.
public final class WatchSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned in this class, so it stays null here.
   */
  static WatchSectionViewModel keepFieldType;

  /**
   * Always zero; no code in this class reads it.
   */
  public static final int DEFAULT_KEY = 0;

}
