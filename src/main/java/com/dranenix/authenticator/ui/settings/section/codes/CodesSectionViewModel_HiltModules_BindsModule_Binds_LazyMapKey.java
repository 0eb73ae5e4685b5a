/*
 * Holds a constant key of zero and a static field typed as CodesSectionViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.codes;

public final class CodesSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static CodesSectionViewModel keepFieldType;
}
