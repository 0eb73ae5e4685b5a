package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthHistoryDao {
    /**
     * IGNORE drops an entry that conflicts with an existing row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entries: AuthHistory)

    @Query("DELETE FROM auth_history WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)
}
