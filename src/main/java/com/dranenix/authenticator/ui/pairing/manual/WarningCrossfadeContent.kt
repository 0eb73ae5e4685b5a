/*
 * Fades WarningMessage in when shouldShowWarning becomes true and out when it becomes false; the
 * false state shows nothing.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

@Composable
fun WarningCrossfadeContent(shouldShowWarning: Boolean) {
    Crossfade(targetState = shouldShowWarning, label = "WarningCrossfadeAnimation") { showWarning ->
        if (showWarning) {
            WarningMessage()
        }
    }
}
