/*
 * Mediates Totp storage. Reads and most writes run on coroutineDispatcher, either through the DAO
 * directly or through per-operation lambda objects invoked in place. Writes that should reach
 * backups then call notifyBackup, which sends a BackupChange under KEY_TOTP to the lazily obtained
 * notifier and starts watch notification in the account syncer's scope. Notification always
 * follows the completed write, so listeners see the stored state. createFromParsed fills in the
 * creation time, a fresh push id from uuidProvider and a default folder before delegating to
 * create.
 */
package app.database

import accountsync.AccountSyncer
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.cloudsync.BackupNotifier.BackupChange
import com.dranenix.authenticator.manager.TotpParser
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import totp.TimeProvider
import wear.sync2.notifyConnectedWatches

class TotpRepository(
    internal val dao: TotpDao,
    private val uuidProvider: Provider<String>,
    private val backupNotifier: Lazy<BackupNotifier>,
    private val accountSyncer: AccountSyncer,
    private val timeProvider: TimeProvider,
    val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Runs in the caller's context; the watch job is started with async and its result is never
     * awaited.
     */
    fun notifyBackup(action: BackupChange) {
        // The Lazy creates or fetches the notifier on first get().
        backupNotifier.get().notify("KEY_TOTP", action)
        accountSyncer.scope.async(block = notifyConnectedWatches(accountSyncer))
    }

    suspend fun create(
        totp: Totp,
        notify: Boolean
    ) {
        withContext(coroutineDispatcher) {
            // The trailing () invokes the lambda object inside the dispatcher context.
            CreateLambda(this@TotpRepository, totp)()
        }
        // With notify false the row is stored but no backup or watch notification is sent.
        if (notify) {
            notifyBackup(BackupChange.INSERT)
        }
    }

    /**
     * flags becomes the folder id, and null falls back to OTHERS. The parsed issuer and account
     * name fill both the displayed and the original fields, so findByAccountAndIssuer still
     * matches them after the displayed names are edited.
     */
    suspend fun createFromParsed(
        parsed: TotpParser.TotpResult,
        userId: String?,
        flags: Int?
    ) {
        create(
            Totp(
                secretKey = parsed.secretKey,
                displayedIssuer = parsed.issuer,
                displayedAccountName = parsed.accountName,
                period = parsed.period,
                digits = parsed.digits,
                algorithm = parsed.algorithm,
                // 0 lets the database assign the key.
                localId = 0,
                creationTimestamp = timeProvider.wallClockMillis(),
                totpToPushId = uuidProvider.get(),
                clsId = userId,
                originalIssuer = parsed.issuer,
                originalAccountName = parsed.accountName,
                folderId = flags ?: Folder.FolderConstants.OTHERS.id
            ),
            notify = true
        )
    }

    /**
     * The DELETE notification is sent only after the deletion step returns, and it is sent
     * unconditionally.
     */
    suspend fun delete(id: Int) {
        withContext(coroutineDispatcher) {
            DeleteLambda(this@TotpRepository, id)()
        }
        notifyBackup(BackupChange.DELETE)
    }

    /**
     * find is an alias of get.
     */
    suspend fun find(id: Int): Totp? = get(id)

    suspend fun get(id: Int): Totp? = withContext(coroutineDispatcher) { GetLambda(this@TotpRepository, id)() }

    suspend fun isClsAccount(id: Int): Boolean = withContext(coroutineDispatcher) { IsClsAccountLambda(this@TotpRepository, id)() }

    suspend fun loadAll(): List<Totp> = withContext(coroutineDispatcher) { GetAllLambda(this@TotpRepository)() }

    suspend fun getAllIssuer(): List<String> = withContext(coroutineDispatcher) { GetAllIssuerLambda(this@TotpRepository)() }

    suspend fun getByClsId(clsId: String): Totp? = withContext(coroutineDispatcher) { GetByClsIdLambda(this@TotpRepository, clsId)() }

    suspend fun getByTotpToPushId(pushId: String): Totp? =
        withContext(coroutineDispatcher) { GetByTotpToPushIdLambda(this@TotpRepository, pushId)() }

    suspend fun getByOriginalIssuerAndAccountName(issuer: String, accountName: String): Totp? =
        withContext(coroutineDispatcher) { GetByOriginalIssuerAndAccountNameLambda(this@TotpRepository, issuer, accountName)() }

    suspend fun hasAccounts(): Boolean = withContext(coroutineDispatcher) { HasAccountsLambda(this@TotpRepository)() }

    suspend fun hasClsAccounts(): Boolean = withContext(coroutineDispatcher) { HasClsAccountsLambda(this@TotpRepository)() }

    /**
     * Calls the DAO without switching to coroutineDispatcher. The DAO clears and inserts in one
     * transaction, and REPLACE is always notified.
     */
    suspend fun replaceTotps(totps: ArrayList<Totp>) {
        dao.insertAll(totps)
        notifyBackup(BackupChange.REPLACE)
    }

    /**
     * The update matches by primary key, so totp must carry its stored localId.
     */
    suspend fun update(
        totp: Totp,
        notify: Boolean
    ) {
        withContext(coroutineDispatcher) {
            dao.updateArray(totp)
        }
        if (notify) {
            notifyBackup(BackupChange.UPDATE)
        }
    }
}
