package app.gotit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun showGotIt(
    onGotItClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing and confirming both call onGotItClick, so either way counts as acknowledgement;
    // the default buttons are turned off.
    app.ui.compose.AlertDialog(
        onAlertDismiss = onGotItClick,
        title = stringResource(id = R.string.s_dialog),
        onConfirmAction = onGotItClick,
        modifier = modifier,
        dismissButtonLabel = null,
        onDismissAction = null,
        showDefaultConfirm = false,
        showDefaultDismiss = false,
        titleContent = GotItComposables.gotItTitle,
        textContent = GotItComposables.gotItBody,
    )

}
