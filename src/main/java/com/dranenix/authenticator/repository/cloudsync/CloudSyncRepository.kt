/*
 * Builds, encrypts, uploads, downloads and restores the cloud backup of the local accounts and
 * folders. uploadBackup serializes the provider's accounts, folders and device identity to JSON,
 * encrypts it through CloudSyncEncryptor, and uploads it on the API client's IO dispatcher. Only
 * after the upload does it record the sync flag, the last backup time and analytics events.
 * downloadBackup reverses that path, turning a 404 or unparsable JSON into an empty BackupData.
 * fetchDeviceCredentials and restoreBackup both build on downloadBackup, and a successful restore
 * re-uploads a fresh backup. Encryptor failures reach callers only as
 * CloudSyncEncryptionException.
 */
package com.dranenix.authenticator.repository.cloudsync

import app.analytics.CloudSyncAnalytics
import app.api.ApiClient
import app.api.cloudsync.DownloadBackupBlock
import app.api.cloudsync.UploadBackupBlock
import app.backup2.BackupData
import app.backup2.BackupDataAccount
import app.backup2.BackupDataFolder
import app.backup2.BackupInfo
import app.backup4.BackupableDataProvider
import app.backup4.BackupableDataRestorer
import app.cloudsync.CloudSyncSessionInfo
import app.cloudsync.toTagEntries
import app.cloudsync.toTagGroups
import com.segment.analytics.Properties
import app.prefs.NpPreferences
import app.resources.StringResources
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.dranenix.authenticator.ext.NpHttpException
import logging.Logger2
import mitalin.MitaLinRunner
import totp.TimeProvider
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.withContext

class CloudSyncRepository constructor(
    private val preferences: NpPreferences,
    private val encryptor: CloudSyncEncryptor,
    private val gson: Gson,
    internal val apiClient: ApiClient,
    private val timeProvider: TimeProvider,
    private val cloudSyncSegment: CloudSyncAnalytics,
    private val mitaLinRunner: MitaLinRunner,
    private val backupableProvider: BackupableDataProvider,
    private val deviceUpdater: BackupableDataRestorer,
    stringResources: StringResources,
    private val uuidProvider: Provider<String>,
    private val deviceName: String
) {

    /**
     * Result of fetchDeviceCredentials: Data when the backup has accounts plus a local device id
     * and a device name; NoBackup when it has no accounts; NoData when either field is null or
     * empty, or when decryption failed.
     */
    sealed class BackupStatus {
        data class Data(
            val localDeviceId: String,
            val deviceName: String,
        ) : BackupStatus()
        data object NoBackup: BackupStatus()
        data object NoData: BackupStatus()
    }

    /**
     * Open base class, so callers can catch the three failures below with a single handler.
     */
    open class CloudSyncException : Exception()

    class EmptyBackupDataException : CloudSyncException()

    class PushDeviceUpdateException : CloudSyncException()

    class CloudSyncEncryptionException : CloudSyncException()

    @Throws(CloudSyncEncryptionException::class)
    suspend fun uploadBackup(sessionInfo: CloudSyncSessionInfo) {
        val backupJson = buildBackupJson()
        Logger2.logDebug("backup data prepared")
        val backupText = try {
            encryptor.encryptBackup(sessionInfo, backupJson)
        } catch (e: CloudSyncEncryptor.EncryptionException) {
            throw CloudSyncEncryptionException()
        }
        val apiCall = UploadBackupBlock(apiClient, sessionInfo, backupText)
        /**
         * The upload block runs on the client's IO dispatcher and suspends until it ends. If it
         * throws, nothing below runs, so the enabled flag and the backup time are set only after a
         * completed upload.
         */
        withContext(apiClient.ioDispatcher, apiCall)
        mitaLinRunner.runCheckup()
        preferences.putBoolean("cloud_sync_enabled", true)
        /**
         * putLong takes the value first and the key second.
         */
        preferences.putLong(
            timeProvider.wallClockMillis(),
            "cloud_sync_last_backup_time")

        cloudSyncSegment.trackEvent("Cloud Sync: Backup Complete")
        val source = cloudSyncSegment.source
        /**
         * The "Backup Enabled" event is sent only for an allowed source, and the source is then
         * cleared, so a later backup does not send it again until a source is set anew.
         */
        if (CloudSyncAnalytics.isAllowedSource(source)) {
            val cloudSyncEnabledParams = Properties().apply {
                putValue("Method", source)
                putValue("Outcome", "Success")
            }
            cloudSyncSegment.provider.client.track(
                "Cloud Sync: Backup Enabled",
                cloudSyncEnabledParams
            )
            cloudSyncSegment.source = null
        }
    }

    fun decryptBackupData(
        sessionInfo: CloudSyncSessionInfo,
        backupData: String
    ): String {
        return try {
            encryptor.decryptBackup(sessionInfo, backupData)
        } catch (e: CloudSyncEncryptor.EncryptionException) {
            throw CloudSyncEncryptionException()
        }
    }

    suspend fun buildBackupJson(): String {
        val accountsData = backupableProvider.provide()
        val backupData = BackupData()
        backupData.accounts = accountsData.accounts.map {
            // An account counts as a favorite exactly when its folder id is 1; the folder id and
            // position are still copied unchanged.
            val isFavorite = it.folderData.folderId == 1
            BackupDataAccount(
                it.accountID,
                it.linkedUserId,
                it.issuerName,
                it.originalIssuerName,
                it.userName,
                it.originalUserName,
                secret = it.secret,
                timeStep = it.timeStep,
                digits = it.digits,
                creationTimestamp = it.creationTimestamp,
                isFavorite = isFavorite,
                algorithm = it.algorithm.name,
                folderData = BackupDataAccount.FolderData(
                    it.folderData.folderId,
                    it.folderData.positionInFolder
                )
            )
        }
        backupData.folders = accountsData.folders.map {
            BackupDataFolder(
                it.id,
                it.name,
                it.isOpened
            )
        }
        // Missing device credentials are stored as empty strings rather than null.
        backupData.deviceSecret = preferences.getString("device_secret", "")
        backupData.deviceId = preferences.getString("device_id", "")
        // getLocalKey creates and persists a key on first use, so building a backup can write to
        // preferences.
        backupData.localDeviceId = getLocalKey()
        backupData.deviceName = deviceName
        // Locale.US keeps the formatted digits ASCII whatever the device locale is. The time uses
        // the default time zone, and Z appends its numeric offset.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        backupData.backupInfo = BackupInfo(date)
        return gson.toJson(backupData)
    }

    suspend fun fetchDeviceCredentials(
        sessionInfo: CloudSyncSessionInfo
    ): BackupStatus {
        try {
            val backupData = downloadBackup(sessionInfo)
            // Errors other than CloudSyncEncryptionException, such as a non-404 HTTP error,
            // propagate out of this method.
            if (!backupData.hasAccounts()) {
                return BackupStatus.NoBackup
            }
            val hasNullData = backupData.localDeviceId.isNullOrEmpty() ||
                    backupData.deviceName.isNullOrEmpty()
            if (hasNullData) {
                return BackupStatus.NoData
            }
            val data = BackupStatus.Data(
                backupData.localDeviceId!!,
                backupData.deviceName!!
            )
            return data
        } catch (encryptionException: CloudSyncEncryptionException) {
            Logger2.logException(
                "tagcloudsync",
                encryptionException
            )
            return BackupStatus.NoData
        }
    }

    fun getLocalKey(): String {
        var localKey = preferences.getString("cloud_sync_local_key", "")
        // A key is generated only when none is stored; later calls reuse the persisted value, so
        // successive backups carry the same local device id.
        if (localKey.isEmpty()) {
            localKey = uuidProvider.get()
            preferences.putString("cloud_sync_local_key", localKey)
        }
        return localKey
    }

    suspend fun downloadBackup(sessionInfo: CloudSyncSessionInfo): BackupData {
        return try {
            val buTextData = withContext(apiClient.ioDispatcher, DownloadBackupBlock(apiClient, sessionInfo))
            val jsonBackupData = decryptBackupData(sessionInfo, buTextData)
            Logger2.logDebug("restore data decrypted")
            // Gson returns null for empty input, hence the fallback to an empty BackupData.
            val backupData = gson.fromJson(jsonBackupData, BackupData::class.java) ?: BackupData()
            backupData
        } catch (httpException: NpHttpException) {
            // A 404 means no backup exists and yields an empty BackupData; any other HTTP status
            // is rethrown. A CloudSyncEncryptionException from decryption is not caught here and
            // reaches the caller.
            if (httpException.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                BackupData()
            } else throw httpException

        } catch (exception: MalformedJsonException) {
            Logger2.logException("tagcloudsync", exception)
            BackupData()
        } catch (exception: JsonSyntaxException) {
            Logger2.logException("tagcloudsync", exception)
            BackupData()
        }
    }

    suspend fun restoreBackup(sessionInfo: CloudSyncSessionInfo) {
        cloudSyncSegment.trackEvent("Cloud Sync: Restore Began")
        val backupData = downloadBackup(sessionInfo)
        val backupInfo: BackupInfo? = backupData.backupInfo
        val dateStr =
            backupInfo?.let {
                "Backup creation date: ${it.creationDate}, os: ${it.deviceOS}, version: ${it.appVersion}"
            } ?: "Backup info empty"
        Logger2.logInfo("tagcloudsync", dateStr)

        val remoteFolders = backupData.toTagGroups()
        val remoteTagEntries = backupData.toTagEntries()
        // This check runs before restoreFrom, so an empty backup leaves the device untouched.
        if (remoteTagEntries.isEmpty()) {
            throw EmptyBackupDataException()
        }

        var restored = false
        try {
            val (_, _, pushNotificationRestored) =
                deviceUpdater.restoreFrom(
                    deviceId = backupData.deviceId,
                    secret = backupData.deviceSecret,
                    folders = remoteFolders,
                    accounts = remoteTagEntries
                )
            // restored is set before the push check, so a failed push-notification restore still
            // triggers the re-upload in finally before PushDeviceUpdateException reaches the
            // caller.
            restored = true
            cloudSyncSegment.trackEvent("Cloud Sync: Restore Complete")
            if (!pushNotificationRestored) {
                throw PushDeviceUpdateException()
            }
        } finally {
            // If restoreFrom throws, restored stays false and nothing is uploaded. If uploadBackup
            // throws here, its exception replaces any exception already propagating from the try
            // block.
            if (restored) uploadBackup(sessionInfo)
        }
    }

}
