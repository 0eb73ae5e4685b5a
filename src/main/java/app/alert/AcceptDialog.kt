package app.alert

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
    confirmText = stringResource(2131952014),
    onConfirmClick = onAccept,
    modifier = modifier,
    cancelText = stringResource(2131951874),
    onCancel = onDismiss,
    title = ThreeButtonLambdas.thirdButton,
    text = ThreeButtonLambdas.fourthButton,
)
