/*
 * Gathers folders and TOTP accounts for a backup. provide loads the sorted folders and all saved
 * accounts on the IO dispatcher, then maps each of them into backup types. An account's position
 * is its index among its folder's items after ids with no saved account are dropped, so missing
 * accounts leave no gaps.
 */
package app.backup4

import app.database.TotpRepository
import app.folders.SortedFoldersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BackupableDataProvider(
  private val accountStore: SortedFoldersUseCase,
  private val totpRepository: TotpRepository,
  private val ioDispatcher: CoroutineDispatcher,
) {
  data class Result(
    val folders: ArrayList<BackupableFolder>,
    val accounts: ArrayList<BackupableAccount>,
  )

  suspend fun provide(): Result {
    /**
     * Both loads run inside one withContext block, so the rest of provide works only on in-memory
     * lists on the caller's dispatcher.
     */
    val (_folders, totps) = withContext(context = ioDispatcher) {
      Pair(
        accountStore.loadSortedSections(),
        totpRepository.loadAll()
      )
    }
    val folders = _folders
    val savedAccountIdsForFolder = totps.map { it.localId }.toSet()

    val backupableFolders = folders.map { folder ->
      BackupableFolder(
        id = folder.id,
        name = folder.name,
        isOpened = !folder.isCollapsed,
      )
    }

    // Per folder, the ids of its accounts that are saved, in folder order.
    val accountIdsByFolder = folders.associateBy(
      keySelector = { it.id },
      valueTransform = { folder ->
        folder.items
          .map { it.localId }
          .filter { accountIdForFolder: Int ->
            savedAccountIdsForFolder.contains(accountIdForFolder)
          }
      }
    )

    val backupableAccounts = totps.map {
      val accountIdForFolder = it.localId

      // Example: folder items [4, 9, 7] where only 4 and 7 are saved give [4, 7], so account 7
      // gets position 1. An unknown folder or an absent id yields null.
      val positionInFolder = accountIdsByFolder[it.folderId]
        ?.indexOf(accountIdForFolder)
        ?.takeIf { it != -1 }

      BackupableAccount(
        accountID = it.totpToPushId,
        linkedUserId = it.clsId ?: "",
        issuerName = it.displayedIssuer,
        originalIssuerName = it.originalIssuer,
        userName = it.displayedAccountName,
        originalUserName = it.originalAccountName,
        secret = it.secretKey,
        timeStep = it.period,
        digits = it.digits,
        creationTimestamp = it.creationTimestamp,
        algorithm = it.algorithm,
        folderData = BackupableAccount.FolderData(
          folderId = it.folderId,
          positionInFolder = positionInFolder
        )
      )
    }

    /**
     * The mapped lists are copied into new ArrayLists because Result declares ArrayList fields.
     */
    return Result(
      folders = ArrayList(backupableFolders),
      accounts = ArrayList(backupableAccounts),
    )

  }
}
