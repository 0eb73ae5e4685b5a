package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface FolderDao {
    @Query("SELECT * FROM folder")
    suspend fun getAll(): List<Folder>

    @Query("SELECT * FROM folder WHERE id = :id")
    suspend fun getById(id: Int): Folder?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg folders: Folder)

    @Update
    suspend fun updateAll(vararg folders: Folder)

    /**
     * Row 0 is never touched; an empty id list matches no rows.
     */
    @Query("UPDATE folder SET flags = :flags, favorite = :favorite WHERE id <> 0 AND id IN (:totpIds)")
    suspend fun updateFolder(flags: Int, favorite: Boolean, totpIds: List<Int>)

    @Query("DELETE FROM folder WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM folder")
    suspend fun deleteAll()

    /**
     * Delete and inserts share one transaction, so a failure rolls back the emptying too.
     */
    @Transaction
    suspend fun replaceFolders(folders: ArrayList<Folder>) {
        deleteAll()
        folders.forEach {
            if (it.isLocal()) {
                updateFolder(it.flags, it.favorite, totpIds = it.totpIds)
            } else {
                // Non-local folders are inserted, replacing any row with the same key.
                insert(it)
            }
        }
    }

    @Query("delete from folder")
    suspend fun clear()
}
