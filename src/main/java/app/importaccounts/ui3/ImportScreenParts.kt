package app.importaccounts.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.importaccounts.ui2.ImportOptionRow
import app.ui.buttons.ButtonRowScope
import app.ui.buttons.FilledButton
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/** The file import's action: pick the file of [option]. */
@Composable
fun ButtonRowScope.ImportButton(option: AuthenticatorImportOption, onImportClicked: () -> Unit) =
    FilledButton(onClick = onImportClicked, text = stringResource(R.string.import_accounts), testTag = "import_action")

/** The file import's illustration: the first commit's ImportOptionRow (the source's icon, an account, this app). */
@Composable
fun ImportOptionIcon(option: AuthenticatorImportOption) = ImportOptionRow(option)
