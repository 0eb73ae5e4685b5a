/*
 * Restores backed-up folders and TOTP accounts, then restores push-notification credentials if
 * needed. restoreFrom groups accounts by folder id, sorts each group with nulls last and turns
 * them into Totp rows. It then builds Folder rows whose accountPositions list those localIds in
 * sorted order. Both lists are written inside one Room transaction, after which
 * tryUpdateDeviceIdSecret swaps the backed-up device id and secret for new ones and stores them in
 * preferences.
 */
package app.backup4

import androidx.room.withTransaction
import app.database.Folder
import app.database.Totp
import app.folders.NavDeepLinkRequest
import app.folders.ReplaceFoldersAndAccountsRunner
import app.network.api.ClsNetProvider
import app.auth.api.UpdateDeviceCredentialsResponse
import app.network.api.updateDeviceCredentials
import app.prefs.NpPreferences
import app.push.PushDeviceRegistrar
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import kotlinx.coroutines.launch
import notification.PushNotificationManager

class BackupableDataRestorer constructor(
    private val session: ClsNetProvider,
    private val pushNotificationManager: PushNotificationManager,
    private val syncer: PushDeviceRegistrar,
    private val preferences: NpPreferences,
    private val database: NavDeepLinkRequest,
) {

    /**
     * pushNotificationRestored is also true when no restored account has a clsId, since nothing
     * then needs push credentials.
     */
    data class Result(
        val folders: List<Folder>,
        val accounts: List<Totp>,
        val pushNotificationRestored: Boolean,
    )

    /**
     * Pre-incremented, so the first generated localId is 100001; it is never reset, so a second
     * restoreFrom on the same instance continues where the first stopped.
     */
    private var nextLocalId: Long = 100000

    suspend fun restoreFrom(
        deviceId: String?,
        secret: String?,
        folders: List<BackupableFolder>,
        accounts: List<BackupableAccount>,
    ): Result {
        /* Generate position in folder and generate localId if needed. */
        // The order inside each folder is kept by the folder's list of account local ids.
        val accountsWithinGroup: Map<Int, List<Totp>> = accounts
            .groupBy { it.folderData.folderId }
            .mapValues { (_, list) ->
                list
                    .sortedWith(AccountComparator<BackupableAccount>(nullsLast()))
                    .map {
                        Totp(
                            secretKey = it.secret,
                            displayedIssuer = it.issuerName,
                            displayedAccountName = it.userName,
                            period = it.timeStep,
                            digits = it.digits,
                            algorithm = it.algorithm,
                            localId = (if (it.creationTimestamp == 0L) ++nextLocalId else it.creationTimestamp).toInt(),
                            creationTimestamp = it.creationTimestamp,
                            totpToPushId = it.accountID,
                            clsId = it.linkedUserId.takeUnless { it.isNullOrEmpty() },
                            originalIssuer = it.originalIssuerName,
                            originalAccountName = it.originalUserName,
                            folderId = it.folderData.folderId,
                        )
                    }
            }

        // Predefined folders keep their own order; any other folder gets the next free one.
        var fallbackAdditionalOrderCounter = 0
        val foldersToInsert = folders.map { folder ->
            val folderOrder = if (folder.id in Folder.FolderConstants.values()
                                                                        .map { it.id }
            ) {
                Folder.FolderConstants.values().first { it.id == folder.id }.position
            } else {
                // Post-increment, so the first non-predefined folder gets position 0, the second
                // gets 1, and so on in input order.
                fallbackAdditionalOrderCounter++
            }
            Folder(
                id = folder.id,
                position = folderOrder,
                name = folder.name,
                accountPositions = accountsWithinGroup[folder.id]?.map { it.localId } ?: emptyList(),
                isOpened = folder.isOpened,
            )
        }

        // This includes accounts whose folderId matches no restored folder; they are inserted but
        // appear in no folder's accountPositions.
        val accountsToInsert = accountsWithinGroup
            .flatMap { (_, list) -> list }


        // Kind 0 requests keep the database as mimetype.
        (database.mimetype as AuthenticatorDatabase).withTransaction {
            // withTransaction makes the runner's writes commit or roll back together.
            ReplaceFoldersAndAccountsRunner(database, ArrayList(foldersToInsert), ArrayList(accountsToInsert)).invokeSuspend()
        }

        val pushNotificationsRestored =
            if (accountsToInsert.isNotEmpty() && accountsToInsert.any { it.clsId != null }) {
                tryUpdateDeviceIdSecret(deviceId, secret)
            } else {
                true
            }
        return Result(foldersToInsert, accountsToInsert, pushNotificationsRestored)
    }

    /** Try to update device id secret. Returns if it was correctly obtained. */
    private suspend fun tryUpdateDeviceIdSecret(deviceId: String?, secret: String?): Boolean {
        if (deviceId.isNullOrEmpty() || secret.isNullOrEmpty()) {
            return false
        }
        return try {

            val updateResponse: UpdateDeviceCredentialsResponse =
                session.updateDeviceCredentials(deviceId, secret, pushNotificationManager.getPushToken())

            // A null field in the response is stored as an empty string.
            preferences.putString("device_id", updateResponse.deviceId.orEmpty())
            preferences.putString("device_secret", updateResponse.deviceSecret.orEmpty())
            // This is launched in the application scope and not awaited, so true is returned
            // before the sync finishes.
            syncer.applicationScope.launch { syncer.updateTotpToPush() }
            true
        } catch (e: Exception) {
            // Any exception from the request or the preference writes yields false instead of
            // being rethrown.
            false
        }
    }
}
