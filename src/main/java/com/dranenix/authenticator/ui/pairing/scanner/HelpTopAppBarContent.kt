/*
 * Places an outlined button in a top app bar row that calls onHelpClick when tapped; invoke takes
 * the RowScope so it can run as row content.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.runtime.Composable
import buttons.OutlinedButton
import androidx.compose.foundation.layout.RowScope

internal class HelpTopAppBarContent(private val onHelpClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        OutlinedButton(
            onClick = onHelpClick,
            testTag = "open_help_sheet_action",
            icon = DialogState.iconLambda,
        )
    }
}
