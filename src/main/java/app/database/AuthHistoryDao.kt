package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthHistoryDao {
    /**
     * REPLACE overwrites an entry whose localId already exists; localId 0 gets a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entries: AuthHistory)

    @Query("SELECT * FROM AuthHistory WHERE clsId LIKE :clsId ORDER BY timestamp DESC")
    suspend fun getByClsId(clsId: String): List<AuthHistory>
}
