/*
 * Shows an error-importing-accounts alert whose dismiss request and primary button both call
 * onDismiss, with fixed hint content in both button slots and the caller's modifier passed
 * through.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialog
import com.dranenix.authenticator.R

@Composable
fun DismissibleDialog (onDismiss : () -> Unit, modifier: Modifier = Modifier){
    AlertDialog(
        title = stringResource(id = R.string.error_importing_accounts),
        onDismissRequest = onDismiss,
        onPrimaryButtonClick = onDismiss,
        modifier = modifier,
        primaryButtonContent = AlertHintComposables.primaryHint,
        secondaryButtonContent = AlertHintComposables.secondaryHint,
    )
}
