/*
 * Import dialog states set by the view model; null in its flow means no dialog.
 */
package com.dranenix.authenticator.ui.pairing

sealed interface ImportUiState {
    data object Loading : ImportUiState
    data object NeedMoreImageToImport : ImportUiState
    data class MultiQrImportFailed(val isInternalError: Boolean) : ImportUiState
}
