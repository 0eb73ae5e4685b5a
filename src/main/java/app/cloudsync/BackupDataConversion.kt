/*
 * Converts the companion's BackupData into the restorable models, one output entry per input
 * account (toTagEntries) or folder (toTagGroups), in input order. A null accounts or folders list
 * yields an empty result.
 */
package app.cloudsync

import app.backup2.BackupData
import app.backup2.BackupDataAccount
import app.backup2.BackupDataFolder
import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.database.Totp
import logging.Logger2

/** Converts the companion's backup model (cloud sync and its JSON export) to the restorable model. */
fun BackupData.toTagEntries(): ArrayList<BackupableAccount> {
    val accounts: List<BackupDataAccount> = this.accounts ?: emptyList()
    val destination = ArrayList<BackupableAccount>(accounts.size)
    for (account in accounts) {
        // A missing algorithm name means SHA1. An unknown name makes valueOf throw, so the error
        // is logged and SHA1 is used instead of dropping the account.
        val algorithm = try {
            val name = account.algorithm
            if (name == null) Totp.HashAlgorithm.SHA1 else Totp.HashAlgorithm.valueOf(name)
        } catch (e: Throwable) {
            Logger2.logException("tagcloudsync", e)
            Totp.HashAlgorithm.SHA1
        }

        // Each of these fields must be present. A null one throws NullPointerException and ends
        // the whole conversion, not just this account.
        val accountId = account.accountID!!
        // An empty user id is stored the same as none: no linked user.
        val lmiUserId = if (!account.lmiUserId.isNullOrEmpty()) account.lmiUserId else null
        val issuerName = account.issuerName!!
        val originalIssuerName = account.originalIssuerName!!
        val userName = account.userName!!
        val originalUserName = account.originalUserName!!
        val secret = account.secret!!

        // Without folder data, favourites go to folder 1 and the rest to folder 0.
        val folderId = account.folderData?.folderId ?: if (account.isFavorite) 1 else 0
        // Without folderData the position stays null. For example, a favourite without folder data
        // becomes FolderData(1, null).
        val position = account.folderData?.position
        destination.add(BackupableAccount(
            accountID = accountId,
            linkedUserId = lmiUserId,
            issuerName = issuerName,
            originalIssuerName = originalIssuerName,
            userName = userName,
            originalUserName = originalUserName,
            secret = secret,
            timeStep = account.timeStep,
            digits = account.digits,
            creationTimestamp = account.creationTimestamp,
            algorithm = algorithm,
            folderData = BackupableAccount.FolderData(folderId, position)))
    }
    return destination
}

fun BackupData.toTagGroups(): ArrayList<BackupableFolder> {
    val folders: List<BackupDataFolder> = this.folders ?: emptyList()
    val destination = ArrayList<BackupableFolder>(folders.size)
    for (folder in folders) {
        // Folder ids, names and open state are copied unchanged.
        destination.add(BackupableFolder(folder.id, folder.name, folder.isOpened))
    }
    return destination
}
