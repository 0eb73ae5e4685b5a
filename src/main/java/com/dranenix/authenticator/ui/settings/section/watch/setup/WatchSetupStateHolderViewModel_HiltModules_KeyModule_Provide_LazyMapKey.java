/*
 * Holds the constant DEFAULT_KEY, 0, and a package-private static field declared as
 * WatchSetupStateHolderViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.watch.setup;

public final class WatchSetupStateHolderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int DEFAULT_KEY = 0;

  static WatchSetupStateHolderViewModel keepFieldType;
}
