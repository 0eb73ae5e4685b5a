package app.backup4

import androidx.room.withTransaction
import app.database.Folder
import app.database.Totp
import app.folders.NavDeepLinkRequest
import app.folders.ReplaceFoldersAndAccountsRunner
import app.network.api.ClsNetProvider
import app.network.api.UpdateDeviceCredentialsCoroutine
import app.network.model.UpdateDeviceCredentialsResult
import app.prefs.NpPreferences
import app.push.PushDeviceRegistrar
import app.push.UpdateTotpToPushLambda
import app.storage.DatabaseHolder
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.PushNotificationManager

/**
 * Rebuilds folders and accounts from backup data, replaces the stored ones in one transaction,
 * then tries to re-register push credentials.
 */
class BackupableDataRestorer constructor(
    private val session: ClsNetProvider,
    private val pushNotificationManager: PushNotificationManager,
    private val syncer: PushDeviceRegistrar,
    private val preferences: NpPreferences,
    private val database: NavDeepLinkRequest,
) {

    /**
     * pushNotificationRestored is false only when push accounts were restored but device
     * credentials could not be updated.
     */
    data class Result(
        val folders: List<Folder>,
        val accounts: List<Totp>,
        val pushNotificationRestored: Boolean,
    )

    /**
     * Generated ids start at 100001 and keep rising across calls on the same instance.
     */
    private var nextLocalId: Long = 100000

    suspend fun restoreFrom(
        deviceId: String,
        secret: String,
        folders: List<BackupableFolder>,
        accounts: List<BackupableAccount>,
    ): Result {
        /* Generate position in folder and generate localId if needed. */
        var positionCounter = 0
        // positionCounter is shared by all folders, so positions run on across groups: two folders
        // of two accounts get 1,2 and 3,4.
        val accountsWithinGroup: Map<Int, List<Totp>> = accounts
            .groupBy { it.folderData.folderId }
            .mapValues { (_, list) ->
                list
                    .sortedWith(AccountComparator<BackupableAccount>(naturalOrder()))
                    .map {
                        // A creationTimestamp of 0 gets a generated id from nextLocalId.
                        Totp(
                            secretEncrypted = it.secret,
                            issuer = it.issuerName,
                            lmiUserName = it.userName,
                            timeStep = it.timeStep,
                            digits = it.digits,
                            algorithm = it.algorithm,
                            positionInFolder = ++positionCounter,
                            localId = (if (it.creationTimestamp == 0L) ++nextLocalId else it.creationTimestamp),
                            accountId = it.accountID,
                            pushStatus = it.lmiUserId.takeUnless { it.isNullOrEmpty() },
                            originalIssuer = it.originalIssuerName,
                            originalUserName = it.originalUserName,
                            containingFolderLocalId = it.folderData.folderId,
                        )
                    }
            }

        // Predefined folders keep their own order; any other folder gets the next free one.
        var fallbackAdditionalOrderCounter = 0
        // Ids found in FolderConstants take that constant's order; the others get 0, 1, 2 and so
        // on, in list order.
        val foldersToInsert = folders.map { folder ->
            val folderOrder = if (folder.id in Folder.FolderConstants.values()
                                                                        .map { it.id }
            ) {
                Folder.FolderConstants.values().first { it.id == folder.id }.order
            } else {
                fallbackAdditionalOrderCounter++
            }
            Folder(
                uuid = folder.id,
                order = folderOrder,
                name = folder.name,
                accountLocalIds = accountsWithinGroup[folder.id]?.map { it.positionInFolder } ?: emptyList(),
                isOpened = folder.isOpened,
            )
        }

        // groupBy keeps the order in which folder ids first appear, so accounts stay grouped and
        // sorted.
        val accountsToInsert = accountsWithinGroup
            .flatMap { (_, list) -> list }


        ((database.mimeTypeOrCallback as DatabaseHolder).database as AuthenticatorDatabase).withTransaction(ReplaceFoldersAndAccountsRunner(
                database,
                foldersToInsert,
                accountsToInsert
                                                                                   ))

        // With no push-enabled account, nothing needs re-registering, so the result counts as
        // restored.
        val pushNotificationsRestored =
            if (accountsToInsert.isNotEmpty() && accountsToInsert.any { it.isPushEnabled() }) {
                tryUpdateDeviceIdSecret(deviceId, secret)
            } else {
                true
            }
        return Result(foldersToInsert, accountsToInsert, pushNotificationsRestored)
    }

    /** Try to update device id secret. Returns if it was correctly obtained. */
    private suspend fun tryUpdateDeviceIdSecret(deviceId: String?, secret: String?): Boolean {
        // Missing credentials fail fast without a network call.
        if (deviceId.isNullOrEmpty() || secret.isNullOrEmpty()) {
            return false
        }
        return try {

            val updateResponse: UpdateDeviceCredentialsResult = withContext(
                session.ioDispatcher,
                                                                                  UpdateDeviceCredentialsCoroutine(
                deviceId,
                secret,
                pushNotificationManager.getPushToken(),
                session
                                                                                  ),
                                                                                  )

            // Stores the id and secret returned by the server, not the ones passed in.
            preferences.putString2("device_id", updateResponse.deviceId)
            preferences.putString2("device_secret", updateResponse.deviceSecret)
            // Launched in the application scope and not awaited, so true is returned before the
            // sync finishes.
            syncer.applicationScope.launch(block = UpdateTotpToPushLambda(syncer))
            true
        } catch (e: Exception) {
            // Any failure in the request or in saving is reported as false.
            false
        }
    }
}
