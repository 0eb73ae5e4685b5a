/*
 * Declares an int KEY of 0 and a static FileBackupImportViewModel field with no initializer.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport;

public final class FileBackupImportViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int KEY = 0;

  static FileBackupImportViewModel keepFieldType;
}
