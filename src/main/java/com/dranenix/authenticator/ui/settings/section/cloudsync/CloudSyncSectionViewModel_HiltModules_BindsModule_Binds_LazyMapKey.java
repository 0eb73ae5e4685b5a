/*
 * Holds a constant key of zero and a static field typed as CloudSyncSectionViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync;

public final class CloudSyncSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static CloudSyncSectionViewModel keepFieldType;
}
