package app.importaccounts.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonRowScope
import app.ui.buttons.FilledButton
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/** The file import's action: pick the file of [option]. */
@Composable
fun ButtonRowScope.ImportButton(option: AuthenticatorImportOption, onImportClicked: () -> Unit) =
    FilledButton(onClick = onImportClicked, text = stringResource(R.string.import_accounts), testTag = "import_action")

/** The icon of the authenticator [option] imports from. */
@Composable
fun ImportOptionIcon(option: AuthenticatorImportOption) =
    Image(painterResource(option.icon), contentDescription = stringResource(option.title), modifier = Modifier.size(64.dp))
