/*
 * Toggles an account's favorite status by moving it between folders. It saves the change with
 * notify set, pushes the updated copy into accountFlow so the screen updates, and then sends
 * Refresh.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import app.database.Folder
import app.database.Totp

suspend fun TotpAccountDetailViewModel.toggleTotpFavoriteStatus(totp: Totp) {
    // Only a folderId of exactly 1 moves the account to OTHERS. Any other folder moves it to
    // FAVORITE.
    val newFolderId = if (totp.folderId == 1) {
        Folder.FolderConstants.OTHERS.id
    } else {
        Folder.FolderConstants.FAVORITE.id
    }

    val updatedTotp = totp.copy(folderId = newFolderId)
    totpRepository.update(updatedTotp, notify = true)
    accountFlow.value = updatedTotp
    events.trySend(TotpAccountDetailEvent.Refresh)
}
