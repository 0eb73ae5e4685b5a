package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface FolderDao {
    @Query("DELETE FROM folder WHERE id = :folderId")
    suspend fun deleteFolder(folderId: Int)

    /**
     * Delete and writes share one transaction, so a failure rolls back the emptying too.
     */
    @Transaction
    suspend fun replaceFolders(folders: ArrayList<Folder>) {
        deleteUserFolders()
        folders.forEach {
            if (it.isLocal()) {
                // The fixed folders are never deleted, so their rows are updated in place.
                upsertFolders(it)
            } else {
                // Non-local folders are inserted, replacing any row with the same key.
                upsertFolderList(it)
            }
        }
    }

    /**
     * Rows 0 and 1 (the fixed folders) are never touched.
     */
    @Query("DELETE FROM folder WHERE id != 0 AND id != 1")
    suspend fun deleteUserFolders()

    @Update
    suspend fun upsertFolders(vararg folders: Folder)

    @Query("UPDATE folder SET isOpened = :isOpened, accountPositions = :accountPositions WHERE id = :folderId")
    suspend fun updateFolderState(folderId: Int, isOpened: Boolean, accountPositions: List<Int>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFolderList(vararg folders: Folder)

    @Query("UPDATE folder SET isOpened = CASE WHEN isOpened = 1 THEN 0 ELSE 1 END WHERE id = :folderId")
    suspend fun toggleFolderOpened(folderId: Int)

    @Query("SELECT * FROM folder ORDER BY position ASC")
    suspend fun getFolders(): List<Folder>

    @Query("SELECT COUNT(*) FROM folder")
    suspend fun getFolderCount(): Int
}
