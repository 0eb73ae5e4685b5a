package app.folder

import app.database.Folder
import app.database.FolderDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FolderCounter(val folderDao: FolderDao, val ioDispatcher: CoroutineDispatcher) {

    suspend fun countFolders(): Int {
        // Runs on ioDispatcher. The number of fixed folders is subtracted from the returned total,
        // so those entries are not counted.
        return withContext(ioDispatcher) {
            folderDao.getFolderCount()
        } - Folder.FolderConstants.entries.count()
    }

    /** All folders, lowest position first. */
    suspend fun getFolders(): List<Folder> = withContext(ioDispatcher) { folderDao.getFolders() }
}
