/*
 * Only constants: lazyKey is 0, and keepFieldType is an uninitialized CloudSyncRestoreViewModel
 * static.
 */
package com.dranenix.authenticator.ui.cloudsync;

public final class CloudSyncRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static CloudSyncRestoreViewModel keepFieldType;
}
