/*
 * Applies a folder layout received as a FolderUpdateRequest to the local database. update loads
 * the current folders and accounts and compares them with the request. From that it builds folders
 * to insert, folders to update, accounts whose folder changed and remote folder ids to remove,
 * bundled into a FolderSyncResult. It then writes that change set inside one Room transaction.
 * Only after the transaction succeeds does it signal a backup change and launch a watch
 * notification on the syncer's scope.
 */
package app.folders

import accountsync.AccountSyncer
import androidx.room.withTransaction
import app.database.Folder
import app.database.TotpRepository
import app.database.isLocal
import app.folder.FolderCounter
import app.folders2.FolderUpdateRequest
import app.sync.FolderSyncResult
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.cloudsync.BackupNotifier.BackupChange
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wear.sync2.notifyConnectedWatches

class FoldersAndAccountsUpdater(
    private val folderRepository: FolderCounter,
    private val totpRepository: TotpRepository,
    private val database: AuthenticatorDatabase,
    private val backupNotifier: Lazy<BackupNotifier>,
    private val appComponent: AccountSyncer,
) {
    suspend fun update(updateRequest: FolderUpdateRequest) {
        val existingFolders = folderRepository.getFolders()
        val existingAccounts = totpRepository.loadAll()

        val updatedFolders = updateRequest.items
        // Only non-local folders missing from the request become removal candidates, and fixed
        // folders are filtered out again before deletion.
        val removedFolderIds =
            existingFolders.filter { folder ->
                !folder.isLocal() && !updatedFolders.map { it.id }.toSet().contains(folder.id)
            }.map { it.id }
        val mapOfExistingFolders = existingFolders.map { it.id to it }.toMap()
        val foldersToAdd = mutableListOf<Folder>()
        val foldersToUpdate = mutableListOf<Folder>()
        // Position counter for non-default folders only, so default folders take no slot: for
        // items [FAVORITE, A, B], A gets position 0 and B gets 1.
        var index = 0
        updatedFolders.forEach { updatedFolder ->
            val existing = mapOfExistingFolders[updatedFolder.id]
            // Null means the request carries no order, so existing account positions are kept and
            // new folders start with an empty list.
            val accountIds =
                if (updateRequest.updateOrders) {
                    updatedFolder.items.map { it.localId }
                } else {
                    null
                }
            val defaultFolder = Folder.FolderConstants.entries.firstOrNull { it.id == updatedFolder.id }
            if (defaultFolder != null) {
                // Default folders are never inserted or renamed here; only a changed account order
                // is written for them.
                if (existing != null && accountIds != null && existing.accountPositions != accountIds) {
                    // Default local folder always keeps display name and position
                    foldersToUpdate.add(
                        existing.copy(
                            accountPositions = accountIds,
                        ),
                    )
                }
            } else {
                if (existing == null) {
                    foldersToAdd.add(
                        Folder(
                            id = updatedFolder.id,
                            position = index,
                            name = updatedFolder.name,
                            accountPositions = accountIds ?: emptyList(),
                            isOpened = true,
                        ),
                    )
                } else if (existing.name != updatedFolder.name || existing.position != index || (accountIds != null && existing.accountPositions != accountIds)) {
                    // Reached only when the name, the position or, with ordering enabled, the
                    // account order differs, so unchanged folders cause no write.
                    foldersToUpdate.add(
                        existing.copy(
                            name = updatedFolder.name,
                            position = index,
                            accountPositions = accountIds ?: existing.accountPositions,
                        ),
                    )
                }
                index += 1
            }
        }
        val existingAccountsMap = existingAccounts.map { it.localId to it }.toMap()
        // Moves each listed account whose stored folderId differs from the request, and ids with
        // no matching local account are dropped.
        val accountsToUpdate =
            updatedFolders.flatMap { it.items }
                .mapNotNull { account ->
                    existingAccountsMap[account.localId]?.takeIf {
                        it.folderId != account.folderId
                    }?.copy(
                        folderId = account.folderId,
                    )
                }
        val changeSet =
            FolderSyncResult(
                insertableFolders = foldersToAdd,
                updatableFolders = foldersToUpdate,
                updatableTotpAccounts = accountsToUpdate,
                removableFolderIds = removedFolderIds,
            )
        // All writes share one transaction, so an exception in any step rolls back the whole
        // change set.
        database.withTransaction {
            changeSet.insertableFolders.forEach { folder ->
                if (!folder.isLocal()) {
                    withContext(folderRepository.ioDispatcher) { folderRepository.folderDao.upsertFolderList(folder) }
                }
            }
            changeSet.updatableFolders.forEach { folder ->
                withContext(folderRepository.ioDispatcher) { folderRepository.folderDao.upsertFolders(folder) }
            }
            changeSet.updatableTotpAccounts.forEach { account ->
                totpRepository.update(totp = account, notify = false)
            }
            // Fixed folder ids are never deleted, even when they are absent from the request.
            changeSet.removableFolderIds.forEach { id ->
                if (!Folder.isFixedFolder(id)) {
                    withContext(folderRepository.ioDispatcher) { folderRepository.folderDao.deleteFolder(id) }
                }
            }
        }

        // Reached only if the transaction completes, because an exception there propagates and
        // skips both notifications.
        backupNotifier.get().notify("KEY_FOLDER_AND_ACCOUNTS", BackupChange.UPDATE)
        // Launched without waiting, so update can return before connected watches are notified.
        appComponent.scope.launch(block = notifyConnectedWatches(appComponent))
    }
}
