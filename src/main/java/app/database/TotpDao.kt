/*
 * Room DAO for the Totp table. It offers single-row lookups by local id, cls id, push id or
 * original account and issuer, full and distinct-issuer reads, existence checks, deletes, and a
 * transactional replace-all.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TotpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArray(vararg totps: Totp)

    /**
     * Rows are matched by primary key; totps with no stored row change nothing.
     */
    @Update
    suspend fun updateArray(vararg totps: Totp)

    /**
     * LIKE without wildcards acts as a match test, case-insensitive for ASCII text in SQLite;
     * LIMIT 1 keeps the first hit when several rows match.
     */
    @Query("SELECT * FROM Totp WHERE localId LIKE :localId LIMIT 1")
    suspend fun findByLocalId(localId: Int): Totp?

    @Query("SELECT * FROM Totp WHERE clsId LIKE :clsId LIMIT 1")
    suspend fun findByClsId(clsId: String): Totp?

    @Query("SELECT * FROM Totp WHERE totpToPushId LIKE :pushId LIMIT 1")
    suspend fun findByPushId(pushId: String): Totp?

    @Query("SELECT * FROM Totp WHERE originalAccountName LIKE :accountName AND originalIssuer LIKE :issuer LIMIT 1")
    suspend fun findByAccountAndIssuer(issuer: String, accountName: String): Totp?

    @Query("SELECT * FROM totp")
    suspend fun getAll(): List<Totp>

    @Query("SELECT DISTINCT displayedIssuer FROM totp")
    suspend fun getDistinctIssuers(): List<String>

    /**
     * Returns false on an empty table.
     */
    @Query("SELECT EXISTS(SELECT * FROM Totp)")
    suspend fun hasAny(): Boolean

    @Query("SELECT EXISTS(SELECT * FROM Totp WHERE clsId IS NOT NULL)")
    suspend fun hasAnyWithClsId(): Boolean

    /**
     * Both steps run in one transaction, so a failed insert restores the old rows; an empty list
     * leaves the table empty.
     */
    @Transaction
    suspend fun insertAll(totps: ArrayList<Totp>) {
        clearAll()
        // REPLACE means that, of list entries sharing a localId, the later one wins.
        insertArray(*totps.toTypedArray())
    }

    @Query("DELETE FROM totp WHERE localId = :localId")
    suspend fun deleteById(localId: Int)

    @Query("DELETE FROM totp")
    suspend fun clearAll()
}
