package app.pairing.lambda

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs

@Composable
fun DeleteConfirmationDialog(
    onDeleteClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Cancel and dismiss both call onDismiss, so callers cannot tell them apart; onDeleteClicked
    // is called only from the confirm button. These labels are not uppercased.
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(2131951659)) },
        onConfirmButtonClick = onDeleteClicked,
        modifier = modifier,
        text = { Text(stringResource(2131951658)) },
        onDismissButtonClick = onDismiss,
        confirmButtonText = stringResource(2131951661),
        dismissButtonText = stringResource(2131951660)
    )
}
