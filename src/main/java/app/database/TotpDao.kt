package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TotpDao {
    @Query("SELECT * FROM totp WHERE id = :id")
    suspend fun getById(id: Int): Totp?

    @Query("SELECT * FROM totp")
    suspend fun getAll(): List<Totp>

    /**
     * One row per distinct issuer; the query sets no order.
     */
    @Query("SELECT issuer FROM totp GROUP BY issuer")
    suspend fun getAllIssuers(): List<String>

    /**
     * Matches the original values, so edited names still resolve; LIMIT 1 returns only one of any
     * duplicates.
     */
    @Query("SELECT * FROM totp WHERE original_issuer = :issuer AND original_account_name = :accountName LIMIT 1")
    suspend fun getByOriginalIssuerAndAccountName(issuer: String, accountName: String): Totp?

    @Query("SELECT * FROM totp WHERE cls_id = :clsId")
    suspend fun getByClsId(clsId: String): Totp?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg totps: Totp)

    @Update
    suspend fun update(vararg totps: Totp)

    @Query("DELETE FROM totp WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM totp")
    suspend fun deleteAll()

    /**
     * In SQL, NULL NOT LIKE '' is not true, so rows with a null cls_id are not counted.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM totp WHERE cls_id NOT LIKE '')")
    suspend fun hasAccounts(): Boolean

    /**
     * True when some row fails the hasAccounts condition, null included.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM totp WHERE cls_id IS NULL OR cls_id LIKE '')")
    suspend fun hasClsAccounts(): Boolean

    /**
     * One transaction, so readers never see the emptied table mid-replace; an empty list leaves it
     * empty.
     */
    @Transaction
    suspend fun replaceTotps(totps: ArrayList<Totp>) {
        deleteAll()
        insert(*totps.toTypedArray())
    }

    @Query("SELECT * FROM totp WHERE totpToPushId = :pushId")
    suspend fun getByTotpToPushId(pushId: String): Totp?
}
