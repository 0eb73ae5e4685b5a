package com.dranenix.authenticator.ui.startup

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
    // Filled, then outlined, then text style ranks adding an account above restore and import. The
    // call order is the display order, and the test tags serve UI tests.
    this.run {
        this.FilledButton(
            onClick = onAddAccountClick,
            text = stringResource(id = 2131951657),
            testTag = "add_account"
        )

        this.OutlinedButton(
            onClick = onRestoreClick,
            text = stringResource(id = 2131952431),
            testTag = "restore_from_backup"
        )

        this.TextButton(
            onClick = onImportClick,
            text = stringResource(id = 2131952151),
            testTag = "import_accounts"
        )
    }
}
