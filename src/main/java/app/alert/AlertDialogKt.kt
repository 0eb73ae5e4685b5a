/*
 * Builds the confirmation dialog by handing its title and both AlertMessageComposables messages to
 * AlertDialogs.AlertDialog.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import app.ui.compose.AlertDialog
import com.dranenix.authenticator.R

@Composable
fun AlertDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismiss goes to both onDismissRequest and onDismiss, so a dismissal from outside and the
    // dismiss action run the same callback.
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.alert_confirmation_dialog_title),
        onDismiss = onDismiss,
        message = AlertMessageComposables.primaryMessage,
        content = AlertMessageComposables.secondaryMessage,
        modifier = modifier,
    )
}
