package app.alert

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import app.ui.compose.AlertDialog
import androidx.compose.runtime.Composable

/** 닫기 확인 다이얼로그 */
@Composable
fun showDismissDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = AlertDialogs.AlertDialog(
    onDismissRequest = onDismiss,
    confirmText = stringResource(2131951884),
    onConfirmClick = onDismiss,
    modifier = modifier,
    text = AlertTitleComposable.titleText,
)
