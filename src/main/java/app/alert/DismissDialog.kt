package app.alert

import com.dranenix.authenticator.R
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
    confirmText = stringResource(R.string.ok),
    onConfirmClick = onDismiss,
    modifier = modifier,
    text = AlertTitleComposable.titleText,
)
