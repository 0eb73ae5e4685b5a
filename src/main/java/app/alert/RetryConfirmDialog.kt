package app.alert

import com.dranenix.authenticator.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import app.ui.compose.AlertDialog
import app.ui.window.AlertDialogStyleConfig
import androidx.compose.runtime.Composable

/** 재시도 확인 다이얼로그 */
@Composable
fun showRetryDialog(
    onTryAgain: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = AlertDialogs.AlertDialog(
    onDismissRequest = onDismiss,
    confirmText = stringResource(R.string.retry_dialog_confirm),
    onConfirmClick = onTryAgain,
    modifier = modifier,
    cancelText = stringResource(R.string.dialog_dismiss),
    onCancel = onDismiss,
    title = TwoButtonLambdas.firstButton,
    text = TwoButtonLambdas.secondButton,
    properties = AlertDialogStyleConfig(4),
)
