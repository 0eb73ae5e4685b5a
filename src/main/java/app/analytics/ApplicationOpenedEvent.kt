/*
 * Holds the values gathered for an app-opened event as immutable data classes, so equality, copy
 * and toString come from Kotlin.
 */
package app.analytics

import app.folders.AccountCountForTrackingProvider

internal data class ApplicationOpenedEvent(
    val accountCountResult: AccountCountForTrackingProvider.Result,
    val authMethodName: String,
    val pinLength: Int,
    val biometricSecurityLevel: String,
    val hasBackupEnabled: Boolean,
    val screenshotsAllowed: Boolean,
    val showNextCodeEnabled: Boolean,
    val tapToRevealEnabled: Boolean,
    val theme: String,
    val areNotificationsEnabled: Boolean,
    val isNotificationPermissionGranted: Boolean,
    val isPinEncryptionMigrated: Boolean,
    val watchTrackingProps: WatchTrackingProps
) {
    /**
     * Watch state nested inside the event. hasWatchPaired is always set, while the other three
     * flags are nullable and may be absent.
     */
    internal data class WatchTrackingProps(
        val hasWatchPaired: Boolean,
        val isAuthorized: Boolean?,
        val isLoginRequestsEnabled: Boolean?,
        val isRequestPinEnabled: Boolean?,
    )
}
