/*
 * Fetches history for tag into the view model and clears loading even if fetching throws.
 */
package com.dranenix.authenticator.ui.auth_history

suspend fun loadHistory(
    viewModel: AuthHistoryViewModel,
    tag: String
) {
    try {
        viewModel.historyItems.value = viewModel.authenticationRepository.dao.getByClsId(tag)
    } finally {
        viewModel.loading.value = false
    }
}
