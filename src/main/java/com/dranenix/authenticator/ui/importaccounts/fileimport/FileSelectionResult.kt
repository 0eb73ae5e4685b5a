/*
 * The outcome of a file pick: either nothing was chosen, or the chosen file's Uri.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

import android.net.Uri

sealed interface FileSelectionResult {

    data object NotSelectedFile: FileSelectionResult

    data class FileSelected(
        val uri: Uri
    ): FileSelectionResult
}
