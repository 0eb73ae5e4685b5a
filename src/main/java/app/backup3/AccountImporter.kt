package app.backup3

import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.backup4.NotSupportedBackupableAccount
import app.database.Folder
import app.database.Totp

/**
 * Turns the plain entries an importer read from another authenticator's backup into accounts and
 * folders, and reports the entries this app cannot hold (not TOTP, no secret, an unknown algorithm,
 * digits outside 6..9, a period under 5 seconds).
 */
class AccountImporter {

    /**
     * One entry as the other authenticator stores it. Missing algorithm, digits and period mean
     * SHA1, 6 and 30. A favorite goes to the favorites folder, otherwise group names a folder.
     */
    data class PlainAccount(
        val type: String?,
        val name: String?,
        val issuer: String?,
        val favorite: Boolean?,
        val secret: String?,
        val algorithm: String?,
        val digits: Int?,
        val period: Int?,
        val group: String?,
        val order: Int?,
    )

    data class Result(
        val backup: BackupImporter.Backup,
        val notSupportedAccounts: List<NotSupportedBackupableAccount>,
    )

    fun parse(accounts: List<PlainAccount>): Result {
        val folders = LinkedHashMap<String, BackupableFolder>()
        val supported = ArrayList<Pair<PlainAccount, Totp.HashAlgorithm>>()
        val notSupported = ArrayList<NotSupportedBackupableAccount>()
        for (account in accounts) {
            val algorithm = if (account.algorithm.isNullOrEmpty()) Totp.HashAlgorithm.SHA1 else Totp.HashAlgorithm.find(account.algorithm)
            val digits = account.digits ?: 6
            val period = account.period ?: 30
            if (!account.type.equals("totp", ignoreCase = true) || account.secret.isNullOrBlank() ||
                algorithm == null || digits !in 6..9 || period < 5
            ) {
                notSupported.add(NotSupportedBackupableAccount(account.issuer.orEmpty(), account.name.orEmpty()))
                continue
            }
            supported.add(account to algorithm)
        }

        // Beside the two fixed folders (others 0, favorites 1), groups get 2, 3, … in the order
        // they first appear.
        val folderIds = supported.map { (account, _) ->
            val group = account.group?.trim().orEmpty()
            when {
                account.favorite == true -> Folder.FolderConstants.FAVORITE.id
                group.isEmpty() -> Folder.FolderConstants.OTHERS.id
                else -> folders.getOrPut(group) { BackupableFolder(folders.size + 2, group, true) }.id
            }
        }
        val positions = HashMap<Int, Int>()
        val backupableAccounts = supported.mapIndexed { index, (account, algorithm) ->
            val folderId = folderIds[index]
            // Without an order of its own an account keeps its place in the file.
            val position = account.order ?: positions.getOrDefault(folderId, 0)
            positions[folderId] = position + 1
            BackupableAccount(
                accountID = "",
                linkedUserId = null,
                issuerName = account.issuer.orEmpty(),
                originalIssuerName = account.issuer.orEmpty(),
                userName = account.name.orEmpty(),
                originalUserName = account.name.orEmpty(),
                secret = account.secret!!,
                timeStep = account.period ?: 30,
                digits = account.digits ?: 6,
                creationTimestamp = 0,
                algorithm = algorithm,
                folderData = BackupableAccount.FolderData(folderId, position),
            )
        }
        // A restore replaces every folder, so the fixed ones travel too; their names are shown
        // localised, not as stored.
        val fixedFolders = Folder.FolderConstants.entries.map { BackupableFolder(it.id, "", true) }
        return Result(BackupImporter.Backup(null, null, fixedFolders + folders.values, backupableAccounts), notSupported)
    }
}
