/*
 * The screen state: the dialog to show, or null for none.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

data class FileBackupImportState(
    val dialogState: DialogState? = null,
)
