/*
 * Holds a zero lazyKey constant and an unassigned field typed PromoViewModel.
 */
package com.dranenix.authenticator.ui.promo;

public final class PromoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
  static PromoViewModel keepFieldType;
}
