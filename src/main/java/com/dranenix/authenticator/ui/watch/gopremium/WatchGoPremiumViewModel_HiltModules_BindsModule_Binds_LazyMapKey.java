/*
 * Holds only a static WatchGoPremiumViewModel field with no initializer and placeholderKey fixed
 * at 0.
 */
package com.dranenix.authenticator.ui.watch.gopremium;

public final class WatchGoPremiumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WatchGoPremiumViewModel keepFieldType;
  
  public static final int placeholderKey = 0;
}
