/*
 * Puts the help and settings icon buttons, in that order, into the top bar's action row. Each
 * forwards its click to a callback. The icons have a null contentDescription.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.buttons.ActionIconButton

@Composable
fun RowScope.TopAppBarActions(
    onHelpClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    this.run {
        ActionIconButton(
            onClick = onHelpClick,
            testTag = "help_sheet_action",
            content = { Icon(imageVector = Icons.Default.Help, contentDescription = null) }
        )

        ActionIconButton(
            onClick = onSettingsClick,
            testTag = "settings_action",
            content = { Icon(imageVector = Icons.Default.Settings, contentDescription = null) }
        )
    }
}
