/*
 * Holds lazyKey, set to 0, and an uninitialized static of type CloudSyncRestoreViewModel.
 */
package com.dranenix.authenticator.ui.cloudsync;

public final class CloudSyncRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKey = 0;
  static CloudSyncRestoreViewModel keepFieldType;
}
