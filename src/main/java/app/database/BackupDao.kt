package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BackupDao {
    @Query("SELECT * FROM backup_totps WHERE userId = :userId")
    suspend fun getByUserId(userId: String): BigIconEntity?

    @Query("SELECT * FROM backup_totps")
    suspend fun getAll(): List<BigIconEntity>

    @Update
    suspend fun updateTotp(totp: BigIconEntity)

    /**
     * Takes no id and deletes every row in backup_totps.
     */
    @Query("DELETE FROM backup_totps")
    suspend fun deleteById()

    /**
     * Sets server_updated_at on the listed rows; an empty list changes nothing.
     */
    @Query("UPDATE backup_totps SET server_updated_at = :time WHERE id IN (:ids)")
    suspend fun insertTotps(ids: List<Int>, time: Long)

    /**
     * Strict comparison: rows whose server_updated_at equals time are kept.
     */
    @Query("DELETE FROM backup_totps WHERE server_updated_at < :time")
    suspend fun deleteOlderThan(time: Long)

    /**
     * Rows whose primary key already exists are replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceAll(result: ArrayList<BigIconEntity>)
}
