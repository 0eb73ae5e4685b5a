/*
 * Draws the three startup actions inside the caller's button group, from most to least emphasis: a
 * filled add-account button, an outlined restore button and a text import button. Each one only
 * forwards its click to the matching callback. Each has a fixed test tag that UI tests look it up
 * by.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonsScope
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.buttons.TextButton

@Composable
fun ButtonsScope.ActionableContentButtons(
    onAddAccountClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onImportClick: () -> Unit
) {
    // Calling order sets the order the buttons appear in the receiving ButtonsScope.
    this.run {
        this.FilledButton(
            onClick = onAddAccountClick,
            text = stringResource(id = R.string.add_account),
            testTag = "add_account"
        )

        this.OutlinedButton(
            onClick = onRestoreClick,
            text = stringResource(id = R.string.restore_from_backup),
            testTag = "restore_from_backup"
        )

        this.TextButton(
            onClick = onImportClick,
            text = stringResource(id = R.string.import_accounts),
            testTag = "import_accounts"
        )
    }
}
