/*
 * Holds a zero lazyKey constant and an unassigned field typed QrExportAccountsViewModel.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts;

public final class QrExportAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;
  static QrExportAccountsViewModel keepFieldType;
}
