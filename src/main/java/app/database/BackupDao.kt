package app.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * The big-icon DAO over table big_icon (implemented by BigIconDaoImpl).
 */
@Dao
interface BackupDao {
    @Query("SELECT * FROM big_icon WHERE domain = :domain")
    suspend fun getByDomain(domain: String): BigIconEntity?

    /**
     * Rows without image data are left out.
     */
    @Query("SELECT * FROM big_icon WHERE image_data IS NOT null")
    suspend fun getAll(): List<BigIconEntity>

    @Upsert
    suspend fun upsert(icon: BigIconEntity)

    /**
     * Every stored domain.
     */
    @Query("SELECT domain FROM big_icon")
    suspend fun getAllDomains(): List<String>

    /**
     * Sets cache_expires on the listed domains; an empty list changes nothing.
     */
    @Query("UPDATE big_icon SET cache_expires = :time WHERE domain IN (:domains)")
    suspend fun setCacheExpires(domains: List<String>, time: Long)

    /**
     * Strict comparison: domains whose cache_expires equals time are not returned.
     */
    @Query("SELECT domain FROM big_icon WHERE cache_expires < :time")
    suspend fun getExpiredDomains(time: Long): List<String>

    /**
     * Rows whose domain already exists are updated, not rejected.
     */
    @Upsert
    suspend fun replaceAll(result: ArrayList<BigIconEntity>)
}
