/*
 * Holds the screen's state. The defaults mean reports are off, with no snackbar and no dialog.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import app.ui2.Message

internal data class TroubleshootingSectionState(
    val sendReportsEnabled: Boolean = false,
    val snackbarMessage: Message? = null,
    val dialogState: TroubleshootingState? = null
)
