package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.content.Intent

/**
 * Base interface for all events in the **Troubleshooting section**.
 */
internal sealed interface TroubleshootingEvent {
    /**
     * Holds a prepared intent that the fragment passes to startActivity unchanged.
     */
    data class ShareLogs(
        val intent: Intent,
    ) : TroubleshootingEvent
}
