package app.pairing.lambda

import E0.X3_2
import X5.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        onDismiss = onDismiss,
        titleContent = b_2.F(2131951659),
        onConfirm = onDeleteClicked,
        modifier = modifier,
        messageContent = b_2.F(2131951658),
        onCancel = onDismiss,
        confirmButtonContent = {
            X3_2.b(b_2.F(2131951661))
        },
        cancelButtonContent = {
            X3_2.b(b_2.F(2131951660))
        }
    )
}
