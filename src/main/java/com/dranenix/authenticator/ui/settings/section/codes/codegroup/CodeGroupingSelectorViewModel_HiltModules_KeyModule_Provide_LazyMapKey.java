package com.dranenix.authenticator.ui.settings.section.codes.codegroup;

/**
 * A constant zero; this class never reads or writes it.
 */
public final class CodeGroupingSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static CodeGroupingSelectorViewModel keepFieldType;
}
