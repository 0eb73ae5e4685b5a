package com.dranenix.authenticator.ui.tutorial;

/**
 * KEY is a compile-time constant, so javac copies 0 into every class that reads it.
 */
public final class TutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  // Keeps the view model's type referenced.
  static TutorialViewModel keepFieldType;
}
