package com.dranenix.authenticator.ui.settings.section.codes.codegroup;

/**
 * A constant zero that nothing in this class reads or changes.
 */
public final class CodeGroupingSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keepInt = 0;

  // Keeps a reference to the view model type.
  static CodeGroupingSelectorViewModel keepFieldType;
}
