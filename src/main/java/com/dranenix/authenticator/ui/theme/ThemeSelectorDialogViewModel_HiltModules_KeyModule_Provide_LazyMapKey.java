package com.dranenix.authenticator.ui.theme;

/**
 * KEY is a compile-time constant, so javac copies 0 into every class that reads it.
 */
public final class ThemeSelectorDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  // Keeps the view model's type referenced.
  static ThemeSelectorDialogViewModel keepFieldType;
}
