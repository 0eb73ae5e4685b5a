package app.database

import accountsync.AccountSyncer
import app.di.AppComponent
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.cloudsync.BackupNotifier.BackupChange
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import totp.TimeProvider

class TotpRepository(
    private val dao: TotpDao,
    private val uuidProvider: AppComponent.Provider<String>,
    private val backupNotifier: Ob.a_2<BackupNotifier>,
    private val accountSyncer: AccountSyncer,
    private val timeProvider: TimeProvider,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Records a TOTP change for backup, then updates connected watches on the syncer's scope
     * without waiting for it.
     */
    fun notifyBackup(action: BackupChange) {
        backupNotifier.get().notify("KEY_TOTP", action)
        accountSyncer.scope.async {
            accountSyncer.notifyConnectedWatches()
        }
    }

    suspend fun create(
        totp: Totp,
        notify: Boolean
    ) {
        // A failing insert throws before the notice below, so backup is only told about writes
        // that completed.
        withContext(ioDispatcher) {
            dao.insert(totp)
        }
        if (notify) {
            notifyBackup(BackupChange.INSERT)
        }
    }

    suspend fun createFromParsed(
        parsed: TotpParser.TotpResult,
        userId: String,
        flags: Int?
    ) {
        create(
            Totp(
                secretKey = parsed.secretKey,
                issuer = parsed.issuer,
                accountName = parsed.accountName,
                period = parsed.period,
                digits = parsed.digits,
                algorithm = parsed.algorithm,
                sortOrder = 0,
                created_at = timeProvider.wallClockMillis(),
                pushable = uuidProvider.get(),
                userid = userId,
                originalIssuer = parsed.issuer,
                originalAccountName = parsed.accountName,
                flags = flags ?: 0
            ),
            notify = true
        )
    }

    suspend fun delete(id: Int) {
        withContext(ioDispatcher) {
            dao.deleteById(id)
        }
        notifyBackup(BackupChange.DELETE)
    }

    /**
     * Only reads the entry by id; returns null when no row has that id.
     */
    suspend fun deleteFolder(id: Int): Totp? = withContext(ioDispatcher) {
        dao.getById(id)
    }

    suspend fun loadAll(): List<Totp> = withContext(ioDispatcher) {
        dao.getAll()
    }

    /**
     * Delete and insert run as one DAO transaction; the REPLACE notice is always sent afterwards.
     */
    suspend fun replaceTotps(totps: ArrayList<Totp>) {
        dao.replaceTotps(totps)
        notifyBackup(BackupChange.REPLACE)
    }

    suspend fun update(
        totp: Totp,
        notify: Boolean
    ) {
        withContext(ioDispatcher) {
            dao.update(totp)
        }
        if (notify) {
            notifyBackup(BackupChange.UPDATE)
        }
    }
}
