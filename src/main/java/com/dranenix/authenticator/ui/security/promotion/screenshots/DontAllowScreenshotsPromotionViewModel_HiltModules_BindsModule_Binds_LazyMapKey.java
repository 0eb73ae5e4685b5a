/*
 * Declares KEY as 0 and a static keepFieldType field typed DontAllowScreenshotsPromotionViewModel.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots;

public final class DontAllowScreenshotsPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
  static DontAllowScreenshotsPromotionViewModel keepFieldType;
}
