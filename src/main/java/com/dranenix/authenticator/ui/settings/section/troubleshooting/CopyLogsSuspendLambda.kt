package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.os.Build
import clipboard.copyText
import app.ui2.MessageStore

internal suspend fun TroubleshootingSectionViewModel.copyLogsSuspendLambda() {
    // With no logs, nothing is copied and no message is added.
    val logs = getDiagnosticLogs() ?: return
    copyText(settingsStore, null, logs)
    // Android 13 and later show their own confirmation when the clipboard changes
    if (Build.VERSION.SDK_INT <= 32) {
        MessageStore.addMessage(messenger, 2131952288)
    }
}
