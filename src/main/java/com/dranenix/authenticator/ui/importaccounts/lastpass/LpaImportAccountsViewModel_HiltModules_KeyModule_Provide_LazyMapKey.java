/*
 * Declares an int KEY of 0 and a static LpaImportAccountsViewModel field with no initializer.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass;

public final class LpaImportAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  static LpaImportAccountsViewModel keepFieldType;
}
