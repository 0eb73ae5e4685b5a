/*
 * Creates a FileBackupImportViewModel bound to one BackupImporter; the fragment calls it through
 * Hilt's creation callback.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

import app.backup3.BackupImporter

interface FileBackupImportViewModelFactory {
    fun create(importer: BackupImporter): FileBackupImportViewModel
}
