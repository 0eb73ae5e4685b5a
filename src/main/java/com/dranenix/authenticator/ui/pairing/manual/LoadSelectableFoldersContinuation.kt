/*
 * Publishes the repository's folders to the view model for the folder picker.
 */
package com.dranenix.authenticator.ui.pairing.manual

internal suspend fun ManualEntryViewModel.loadSelectableFolders() {
    folders.value = folderRepository.getFolders()
}
