/*
 * Holds a zero lazyKey constant and an unassigned field typed ReorderViewModel.
 */
package com.dranenix.authenticator.ui.reorder;

public final class ReorderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
  static ReorderViewModel keepFieldType;
}
