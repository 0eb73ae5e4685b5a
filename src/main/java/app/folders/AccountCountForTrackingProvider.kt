/*
 * Gathers account and folder counts for tracking by loading every TOTP account once, deriving
 * three counts from that list and asking the folder counter for the folder total.
 */
package app.folders

import app.database.Folder
import app.database.TotpRepository
import app.folder.FolderCounter

class AccountCountForTrackingProvider(
    private val totpRepository: TotpRepository,
    private val folderRepository: FolderCounter,
) {
    suspend fun provide(): Result {
        val accounts = totpRepository.loadAll()
        return Result(
            numberOfAccounts = accounts.size,
            numberOfClsAccounts = accounts.count { totp -> !totp.clsId.isNullOrEmpty() },
            numberOfFavoriteAccounts = accounts.count { totp -> totp.folderId == Folder.FolderConstants.FAVORITE.id },
            numberOfFolders = folderRepository.countFolders(),
        )
    }

    data class Result(
        val numberOfAccounts: Int,
        val numberOfClsAccounts: Int,
        val numberOfFavoriteAccounts: Int,
        val numberOfFolders: Int,
    )
}
