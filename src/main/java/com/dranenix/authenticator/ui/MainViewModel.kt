/*
 * Holds the services MainActivity reads and routes incoming intents to deeplink handling. init
 * runs a checkup and a promotion check and launches the app-opened log, once per ViewModel
 * instance. BackupActions calls are forwarded to cloudSyncBackupDelegate. handleIntent picks a
 * deeplink action from the intent's URI and hands it to DeeplinkDelegate.
 */
package com.dranenix.authenticator.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ApplicationOpenedLogger
import app.cloudsync.backup.BackupActions
import app.cloudsync.backup.BackupActionsImpl
import app.dravirio.DraviRioCheckerMainViewModelDelegate
import applock.AppLock
import deeplink.DeeplinkDelegate
import kotlinx.coroutines.launch
import mitalin.MitaLinRunner
import notification.PushNotificationManager
import promotion.PromotionManager
import reviews.ReviewManager

/**
 * The last three parameters are not properties; they are used only in init.
 */
class MainViewModel(
    val appLock: AppLock,
    val pushNotificationManager: PushNotificationManager,
    val reviewManager: ReviewManager,
    val cloudSyncBackupDelegate: BackupActionsImpl,
    val draviRioCheckerDelegate: DraviRioCheckerMainViewModelDelegate,
    val deeplinkDelegate: DeeplinkDelegate,
    mitaLinRunner: MitaLinRunner,
    promotionManager: PromotionManager,
    applicationOpenedLogger: ApplicationOpenedLogger
) : ViewModel(), BackupActions by cloudSyncBackupDelegate {
    init {
        mitaLinRunner.runCheckup()
        promotionManager.checkAndMarkSeen(false)
        // The app is opened: its settings and the device's state go out as one analytics event.
        viewModelScope.launch { applicationOpenedLogger.log() }
    }

    fun handleIntent(intent: Intent?) {

        if (intent == null) {
            return
        }

        val deeplinkData =
            when {
                intent.data?.scheme?.equals("otpauth", true) == true -> {
                    DeeplinkDelegate.DeeplinkAction.ADD_TOTP_ACCOUNT
                }
                deeplinkDelegate.qrBackupMatcher.matchesUri(intent.data ?: return) -> {
                    DeeplinkDelegate.DeeplinkAction.IMPORT_QR_BACKUP
                }
                else -> null
            } ?: return

        // The work is launched in the delegate's scope, so handleIntent returns without waiting
        // for the deeplink to be handled.
        deeplinkDelegate.scope.launch {
            deeplinkDelegate.handleDeeplinkAfterUnlock(deeplinkData, intent)
        }
    }


}
