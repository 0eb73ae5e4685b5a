/*
 * Holds only a static WatchSetupViewModel field and placeholderKey of 0.
 */
package com.dranenix.authenticator.ui.watch.setup;

public final class WatchSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WatchSetupViewModel keepFieldType;
  
  public static final int placeholderKey = 0;
}
