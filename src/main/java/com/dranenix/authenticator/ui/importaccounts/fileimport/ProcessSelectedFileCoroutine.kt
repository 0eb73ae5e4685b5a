package com.dranenix.authenticator.ui.importaccounts.fileimport

import android.net.Uri

suspend fun FileBackupImportViewModel.processSelectedFile(fileUri: Uri) {
    // Show loading immediately when user selects file
    _dialogState.value = DialogState.Loading

    // Process the file completely before showing any results
    val result = try {
        // Loading stays shown while this suspends; both the success and failure paths clear it, so
        // the dialog never stays stuck.
        importer.processFile(fileUri)
    } catch (e: Throwable) {
        // If there's an exception, clear loading
        clearDialogState()
        throw e // Re-throw to be handled by caller
    }

    // Now handle the completed result
    clearDialogState() // Clear loading

    handleImportResult(result, isDrivePreprocessing = false)
}
