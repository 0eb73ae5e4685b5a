/*
 * Builds display sections from stored accounts and folders: accounts are grouped by folderId,
 * ordered per folder by a SortOption, and built-in folders get localized names. loadSortedSections
 * picks the option from preferences and delegates to buildSections.
 */
package app.folders

import app.database.TotpRepository
import app.database.sortTotps
import android.content.Context
import app.database.Folder
import app.folder.FolderCounter
import app.folders2.FolderWithAccounts
import app.prefs.NpPreferences
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.sort.SortOption

class SortedFoldersUseCase(
    val totpRepository: TotpRepository,
    val folderRepository: FolderCounter,
    val preferences: NpPreferences,
    val context: Context
) {

    suspend fun buildSections(sortOption: SortOption): List<FolderWithAccounts> {
        val totps = totpRepository.loadAll()
        // With no accounts at all, no sections are returned, even if folders exist.
        if (totps.isEmpty()) return emptyList()

        val folders = folderRepository.getFolders()
        // Folders without matching accounts get an empty list; accounts whose folderId matches no
        // folder appear in no section.
        val grouped = totps.groupByTo(LinkedHashMap()) { it.folderId }
        return folders.map { folder ->
            val accounts = grouped[folder.id].orEmpty()
            // The custom order is the folder's accountPositions; accounts missing from it follow, in
            // stored order.
            val sortedAccounts = accounts.sortTotps(sortOption) { list ->
                list.sortedBy { folder.accountPositions.indexOf(it.localId).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }
            }
            // Built-in folders 1 and 0 show localized names instead of their stored ones
            val displayName = when (folder.id) {
                Folder.FolderConstants.FAVORITE.id -> context.getString(R.string.folder_name_favorites)
                Folder.FolderConstants.OTHERS.id -> context.getString(R.string.folder_name_others)
                else -> folder.name
            }
            // isCollapsed is the inverse of the stored isOpened flag.
            FolderWithAccounts(
                id = folder.id,
                position = folder.position,
                name = displayName,
                items = sortedAccounts,
                isCollapsed = !folder.isOpened
            )
        }
    }

    suspend fun loadSortedSections(): List<FolderWithAccounts> {
        val optionId = preferences.rawPreferences.getInt("selectedSortOptionId", 0)
        // An unknown id falls back to Custom; the default 0 picks the option whose id is 0, if
        // there is one.
        val option = SortOption.entries.firstOrNull { it.id == optionId } ?: SortOption.Custom
        return buildSections(option)
    }
}
