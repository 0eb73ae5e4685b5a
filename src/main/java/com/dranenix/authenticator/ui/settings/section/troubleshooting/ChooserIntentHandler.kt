/*
 * Collects troubleshooting events from a flow and, for a share-logs event, opens the system
 * chooser for the event's intent, showing a message through the view model when no activity can
 * handle it.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.content.ActivityNotFoundException
import android.content.Intent
import app.ui2.showMessage
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

private class ChooserIntentHandler<T>(
    private val fragment: TroubleshootingSectionFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value of another type throws ClassCastException here.
        val shareLogsIntent = when (val event = value as TroubleshootingEvent) {
            is TroubleshootingEvent.ShareLogs -> event.intent
        }
        // A fragment with no context drops the event silently.
        val hostContext = fragment.context ?: return
        try {
            // A null chooser title leaves the system default.
            hostContext.startActivity(Intent.createChooser(shareLogsIntent, null))
        } catch (e: ActivityNotFoundException) {
            val viewModel = fragment.viewModel
            Logger2.error("Example Vault", e)
            // No app is available to handle the share intent
            viewModel.messages.showMessage(2131952291)
        }
    }
}
