package app.alert

import com.dranenix.authenticator.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import app.ui.compose.AlertDialog
import androidx.compose.runtime.Composable

/** 동의 다이얼로그 */
@Composable
fun showAcceptDialog(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = AlertDialogs.AlertDialog(
    onDismissRequest = onDismiss,
    confirmText = stringResource(R.string.accept_dialog_accept),
    onConfirmClick = onAccept,
    modifier = modifier,
    cancelText = stringResource(R.string.dialog_dismiss),
    onCancel = onDismiss,
    title = ThreeButtonLambdas.thirdButton,
    text = ThreeButtonLambdas.fourthButton,
)
