package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.AlertDialog

@Composable
fun showConfirmDialog(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty dismiss handler means only the two buttons close this dialog.
    AlertDialog(
        onDismissRequest = { },
        title = stringResource(R.string.alert_change_account),
        onConfirm = onConfirm,
        modifier = modifier,
        confirmButtonText = ChallengeTextComposables.PrimaryText,
        dismissButtonText = ChallengeTextComposables.SecondaryText,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
