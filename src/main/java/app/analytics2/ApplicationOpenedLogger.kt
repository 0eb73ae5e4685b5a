/*
 * Builds one tracking event describing the app's accounts, lock, notification, display and
 * watch-companion settings, then sends it. log() switches to the injected IO dispatcher. It starts
 * the account-count, watch-pairing and wear-settings reads as concurrent async jobs and reads the
 * remaining settings directly. It then awaits the jobs into an ApplicationOpenedEvent. That event
 * leaves withContext and is flattened into AnalyticsParams, with booleans turned to text, before
 * the single track call.
 */
package app.analytics2

import app.analytics.AddAccountAnalytics
import app.analytics.ApplicationOpenedEvent
import permission.NotificationPermissionChecker as ExifCompatHelper
import app.di.BaseApplication
import app.folders.AccountCountForTrackingProvider
import app.prefs.NpPreferences
import app.ui.BiometricAuthenticator
import connection.ConnectedWearNodesProvider as HasWatchPairedProvider
import app.wear.settings.WearCompanionSettingsRepository
import applock.AuthMethodRepository
import app.cloudsync.asText as booleanToString
import extensions.isNightMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.Logger2
import notification.PushNotificationManager
import tracking.AnalyticsParams

class ApplicationOpenedLogger(
    private val context: BaseApplication,
    private val accountRepository: AccountCountForTrackingProvider,
    private val authMethodRepository: AuthMethodRepository,
    private val biometrics: BiometricAuthenticator,
    private val preferences: NpPreferences,
    private val segment: AddAccountAnalytics,
    private val pushManager: PushNotificationManager,
    private val lordaLorChecker: ExifCompatHelper,
    private val lordaLorRepository: HasWatchPairedProvider,
    private val companionSettingsRepository: WearCompanionSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Suspends until every lookup finishes; the params are built and track is called after
     * withContext returns, so on the caller's dispatcher rather than ioDispatcher.
     */
    suspend fun log() {
        withContext(ioDispatcher) {
            // Slow lookups run concurrently while the local settings are read
            val accountCountResultDeferred = async { accountRepository.provide() }
            val hasWatchPairedDeferred = async { getAndLogUserHasWatchPaired() }
            val wearCompanionSettingsDeferred = async { companionSettingsRepository.readLocalSettings().getOrNull() }
            // Read directly by key with a false default, so an install that never set cloud sync
            // reports no backup.
            val hasBackupEnabled = preferences.sharedPreferences.getBoolean("cloud_sync_enabled", false)

            // Fingerprint is checked first, so a user with both fingerprint and pattern lock
            // reports Biometrics; a pattern lock alone is reported under the label PIN.
            val authMethodName = when {
                authMethodRepository.hasAuthMethod("Fingerprint") -> "Biometrics"
                authMethodRepository.hasPatternLock() -> "PIN"
                else -> "None"
            }

            // A throw from the notification manager is logged and counted as disabled instead of
            // aborting the whole event.
            val notificationsEnabled = try {
                pushManager.notificationManager.areNotificationsEnabled()
            } catch (t: Throwable) {
                Logger2.logException("tagpushnotification", t)
                false
            }

            // Combined later with the manager flag, so notifications count as enabled only when
            // both are true; an enabled app with a disabled channel gives false.
            val notificationPermissionEnabled = pushManager.isChannelEnabled()
            val isNotificationPermissionGranted = lordaLorChecker.canPostNotifications

            // Without any auth method the fixed value 6 is reported instead of a stored length.
            val pinLength = if (authMethodRepository.hasAuthMethods) {
                authMethodRepository.pinLength
            } else {
                6
            }

            val biometricSecurityLevel = biometrics.getStrength()
            val allowScreenshots = preferences.isScreenshotsAllowed()
            val showNextCodeEnabled = preferences.sharedPreferences.getBoolean("showNextCodeEnabled", true)
            val tapToRevealEnabled = preferences.sharedPreferences.getBoolean("tapToRevealEnabled", false)

            // With no auth method there is nothing to migrate, so true is reported; otherwise the
            // flag comes from the auth repository's own preferences.
            val pinEncryptionMigrated = if (authMethodRepository.hasAuthMethods) {
                authMethodRepository.preferences.sharedPreferences.getBoolean("pinEncryptionMigrated", false)
            } else {
                true // No auth method set up
            }

            val theme = if (isNightMode(context.resources)) "Dark" else "Light"

            // The awaits here are where the concurrent jobs join; a failed wear-settings read
            // yields null, leaving all three watch settings fields null.
            val applicationOpenedEvent = ApplicationOpenedEvent(
                accountCountResult = accountCountResultDeferred.await(),
                authMethodName = authMethodName,
                pinLength = pinLength,
                biometricSecurityLevel = biometricSecurityLevel,
                hasBackupEnabled = hasBackupEnabled,
                screenshotsAllowed = allowScreenshots,
                showNextCodeEnabled = showNextCodeEnabled,
                tapToRevealEnabled = tapToRevealEnabled,
                theme = theme,
                areNotificationsEnabled = notificationsEnabled && notificationPermissionEnabled,
                isNotificationPermissionGranted = isNotificationPermissionGranted,
                isPinEncryptionMigrated = pinEncryptionMigrated,
                watchTrackingProps = ApplicationOpenedEvent.WatchTrackingProps(
                    hasWatchPairedDeferred.await(),
                    wearCompanionSettingsDeferred.await()?.isAuthorized,
                    wearCompanionSettingsDeferred.await()?.loginRequestsEnabled,
                    wearCompanionSettingsDeferred.await()?.requestPinEnabled
                )
            )

            applicationOpenedEvent
        }.let { event ->

            val params = AnalyticsParams().apply {
                // Each add takes the value first and the key name second.
                add(event.accountCountResult.numberOfAccounts, "Number of Accounts")
                add(event.accountCountResult.numberOfClsAccounts, "Number of CLS Accounts")
                add(event.accountCountResult.numberOfFavoriteAccounts, "Number of Favorite Accounts")
                add(event.accountCountResult.numberOfFolders, "Number of Folders")

                add(event.authMethodName, "App Lock Setting")
                add(event.pinLength, "Pin Length")
                add(event.biometricSecurityLevel, "Biometric Security Level")
                add(event.hasBackupEnabled.booleanToString(), "Has Backup Enabled")

                add(event.screenshotsAllowed.booleanToString(), "Allow Screenshots")
                add(event.showNextCodeEnabled.booleanToString(), "Show Next Code")
                add(event.tapToRevealEnabled.booleanToString(), "Tap To Reveal")
                add(event.theme, "Theme")
                add(event.areNotificationsEnabled.booleanToString(), "Notifications Enabled")
                add(event.isNotificationPermissionGranted.booleanToString(), "Notification Permission Enabled")

                // The paired flag is always sent, but each of the three settings keys is left out
                // entirely when its value is null, for example after a failed wear-settings read.
                event.watchTrackingProps.run {
                    add(hasWatchPaired.booleanToString(), "Has Watch Paired")
                    isAuthorized?.booleanToString()?.let { add(it, "Has Watch App Authorized") }
                    isLoginRequestsEnabled?.booleanToString()?.let { add(it, "Has Watch App Login") }
                    isRequestPinEnabled?.booleanToString()?.let { add(it, "Has Watch App Pin") }
                }

                add(event.isPinEncryptionMigrated.booleanToString(), "Pin Encryption Migrated")
            }

            // Sent once per log() call; nothing here catches an exception from track, so it
            // reaches the caller of log().
            segment.provider.client.track("MFA Application Opened", params)
        }
    }

    /**
     * A failed node lookup gives null, which orEmpty turns into an empty list, so an error reads
     * as no watch paired; the result is logged before it is returned.
     */
    private suspend fun getAndLogUserHasWatchPaired(): Boolean {
        return lordaLorRepository.getAllConnectedNodes().getOrNull().orEmpty().isNotEmpty().also {
            Logger2.logInfo("Acme Codes", "Has Watch Paired: $it")
        }
    }
}
