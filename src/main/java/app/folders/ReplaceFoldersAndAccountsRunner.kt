/*
 * Passes the given folders to the folder DAO's replaceFolders and then the accounts to
 * replaceTotps, using repositories held by a NavDeepLinkRequest.
 */
package app.folders

import app.database.Folder
import app.database.Totp
import app.database.TotpRepository
import app.folder.FolderCounter

class ReplaceFoldersAndAccountsRunner(
    private val useCase: NavDeepLinkRequest,
    private val folders: ArrayList<Folder>,
    private val accounts: ArrayList<Totp>
) {

    suspend fun invokeSuspend() {
        // Expects a kind-0 request; a kind-1 request holds a Uri here and the cast fails.
        val folderRepo = useCase.uri as FolderCounter
        folderRepo.folderDao.replaceFolders(folders)
        val totpRepo = useCase.action as TotpRepository
        totpRepo.replaceTotps(accounts)
    }
}
