package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.AlertDialog

@Composable
fun showPermissionDialog(
    onAllow: () -> Unit,
    onRedirectToSettings: () -> Unit,
    onDeny: () -> Unit,
    granted: Boolean,
    modifier: Modifier = Modifier,
) {
    // When granted is true, the missing-permissions title shows and confirm leads to settings
    // instead of asking again.
    val title = if (granted) {
        R.string.alert_permissions_missing
    } else {
        R.string.alert_permissions
    }
    // An empty dismiss request keeps the dialog open until the user taps one of its buttons.
    AlertDialog(
        onDismissRequest = {},
        title = stringResource(title),
        onConfirm = if (granted) onRedirectToSettings else onAllow,
        modifier = modifier,
        text = stringResource(R.string.alert_lpa_permissions),
        onDismiss = onDeny,
        confirmButtonText = ChallengeLabelComposables.PrimaryLabel,
        dismissButtonText = ChallengeLabelComposables.SecondaryLabel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
