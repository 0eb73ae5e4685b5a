package app.folders

import app.database.TotpRepository
import app.database.sortTotps
import app.di.BaseApplication
import app.folder.FolderCounter
import app.folder.LoadFoldersAction
import app.folders2.FolderWithAccounts
import app.prefs.NpPreferences
import app.challenge.TotpLookupLambda
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.sort.SortOption

class SortedFoldersUseCase(
    val totpRepository: TotpRepository,
    val folderRepository: FolderCounter,
    val preferences: NpPreferences,
    val context: BaseApplication
) {

    suspend fun buildSections(sortOption: SortOption): List<FolderWithAccounts> {
        val totps = totpRepository.loadAll()
        // With no accounts, folders are never loaded and no sections are returned, not even empty
        // folders.
        if (totps.isEmpty()) return emptyList()

        val folders = runSuspendingScope(folderRepository.ioDispatcher, LoadFoldersAction(folderRepository, null))
        // Folders without accounts get an empty list. Accounts whose folderId matches no loaded
        // folder appear in no section.
        val grouped = totps.groupByTo(LinkedHashMap()) { it.folderId }
        return folders.map { folder ->
            val accounts = grouped[folder.id].orEmpty()
            val sortedAccounts = accounts.sortTotps(sortOption, TotpLookupLambda(2, folder))
            // Built-in folders 1 and 0 show localized names instead of their stored ones
            val displayName = when (folder.id) {
                1 -> context.getString(R.string.no_folder_title)
                0 -> context.getString(R.string.trash_folder_title)
                else -> folder.name
            }
            // isCollapsed is the inverse of the stored isExpanded flag.
            FolderWithAccounts(
                id = folder.id,
                position = folder.position,
                name = displayName,
                items = sortedAccounts,
                isCollapsed = !folder.isExpanded
            )
        }
    }

    suspend fun loadSortedSections(): List<FolderWithAccounts> {
        val optionId = preferences.prefs.getInt("selectedSortOptionId", 0)
        // A missing or unknown stored id falls back to SortOption.Custom, so a stale preference
        // never fails.
        val option = SortOption.entries.firstOrNull { it.id == optionId } ?: SortOption.Custom
        return buildSections(option)
    }
}
