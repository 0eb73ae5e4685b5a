package app.folders

import accountsync.AccountSyncer
import accountsync.AnalyticsTracker
import androidx.room.withTransaction
import app.database.Folder
import app.database.TotpRepository
import app.database.isLocal
import app.folder.FolderAccountSyncAction
import app.folder.FolderCounter
import app.folder.FolderSyncAction
import app.folder.LoadFoldersAction
import app.folder.TotpSyncAction
import app.folders2.FolderUpdateRequest
import app.sync.FolderSyncResult
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wear.sync2.NotifyConnectedWatchesLambda

class FoldersAndAccountsUpdater(
    private val folderRepository: FolderCounter,
    private val totpRepository: TotpRepository,
    private val databaseHolder: AnalyticsTracker,
    private val backupNotifier: Lazy<BackupNotifier>,
    private val appComponent: AccountSyncer,
) {
    /**
     * Turns the request into inserts, updates, account moves and removals, then writes them in one
     * transaction.
     */
    suspend fun update(updateRequest: FolderUpdateRequest) {
        val existingFolders = withContext(folderRepository.ioDispatcher, LoadFoldersAction(folderRepository))
        val existingAccounts = totpRepository.loadAll()

        val updatedFolders = updateRequest.items
        // Only non-local folders missing from the request are removed.
        val removedFolderIds =
            existingFolders.filter { folder ->
                !folder.isLocal && !updatedFolders.map { it.id }.toSet().contains(folder.id)
            }.map { it.id }
        val mapOfExistingFolders = existingFolders.map { it.id to it }.toMap()
        val foldersToAdd = mutableListOf<Folder>()
        val foldersToUpdate = mutableListOf<Folder>()
        // Counts only non-default folders, so custom folders get positions 0, 1, 2 in request
        // order. For example, [Favorites, A, B] gives A=0 and B=1.
        var index = 0
        updatedFolders.forEach { updatedFolder ->
            val existing = mapOfExistingFolders[updatedFolder.id]
            val accountIds =
                if (updateRequest.updateOrders) {
                    updatedFolder.items.map { it.localId }
                } else {
                    null
                }
            val defaultFolder = Folder.FolderConstants.entries.firstOrNull { it.id == updatedFolder.id }
            // Default folders keep their name and position, and change only when the account order
            // differs.
            if (defaultFolder != null) {
                if (existing != null && accountIds != null && existing.accountIds != accountIds) {
                    // Default local folder always keeps display name and position
                    foldersToUpdate.add(
                        existing.copy(
                            accountIds = accountIds,
                        ),
                    )
                }
            } else {
                // A folder the database does not know yet starts with an empty account list when
                // orders are not sent.
                if (existing == null) {
                    foldersToAdd.add(
                        Folder(
                            id = updatedFolder.id,
                            position = index,
                            name = updatedFolder.name,
                            accountIds = accountIds ?: emptyList(),
                            local = true,
                        ),
                    )
                } else if (existing.name != updatedFolder.name || existing.position != index || (accountIds != null && existing.accountIds != accountIds)) {
                    foldersToUpdate.add(
                        existing.copy(
                            name = updatedFolder.name,
                            position = index,
                            accountIds = accountIds ?: existing.accountIds,
                        ),
                    )
                }
                index += 1
            }
        }
        val existingAccountsMap = existingAccounts.map { it.localId to it }.toMap()
        val accountsToUpdate =
            updatedFolders.flatMap { it.items }
                .mapNotNull { account ->
                    existingAccountsMap[account.localId]?.takeIf {
                        // Only accounts whose folder differs are rewritten. An id that is not
                        // stored locally is dropped.
                        it.folderId != account.folderId
                    }?.copy(
                        folderId = account.folderId,
                    )
                }
        // All four sets are applied inside one Room transaction, so an exception rolls back every
        // write in it.
        val changeSet =
            FolderSyncResult(
                insertableFolders = foldersToAdd,
                updatableFolders = foldersToUpdate,
                updatableTotpAccounts = accountsToUpdate,
                removableFolderIds = removedFolderIds,
            )
        (databaseHolder.target as AuthenticatorDatabase).withTransaction {
            changeSet.insertableFolders.forEach { folder ->
                if (!folder.isLocal) {
                    withContext(
                        folderRepository.ioDispatcher,
                        FolderSyncAction(
                            folder = folder,
                            folderCounter = folderRepository,
                        ),
                    )
                }
            }
            changeSet.updatableFolders.forEach { folder ->
                withContext(
                    folderRepository.ioDispatcher,
                    TotpSyncAction(
                        folder = folder,
                        folderCounter = folderRepository,
                    ),
                )
            }
            changeSet.updatableTotpAccounts.forEach { account ->
                totpRepository.update(totp = account, sync = false)
            }
            changeSet.removableFolderIds.forEach { id ->
                if (!Folder.FolderConstants.FolderFlags.isReservedId(id)) {
                    withContext(
                        folderRepository.ioDispatcher,
                        FolderAccountSyncAction(
                            folderCounter = folderRepository,
                            id = id,
                        ),
                    )
                }
            }
        }

        // Runs only after the transaction has committed.
        backupNotifier.get().notifyChange("KEY_FOLDER_AND_ACCOUNTS", BackupNotifier.Action.UPDATE)
        // Watches are notified in a separate coroutine, and update does not wait for it.
        appComponent.scope.launch(block = NotifyConnectedWatchesLambda(appComponent))
    }
}
