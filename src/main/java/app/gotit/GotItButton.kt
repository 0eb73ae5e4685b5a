/*
 * Shows a one-button dialog whose title and body come from GotItComposables.
 */
package app.gotit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

@Composable
fun showGotIt(
    onGotItClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialogs.AlertDialog(
        onDismissRequest = onGotItClick,
        confirmButtonText = stringResource(id = R.string.s_dialog),
        onConfirmButtonClick = onGotItClick,
        modifier = modifier,
        dismissButtonText = null,
        title = GotItComposables.gotItTitle,
        text = GotItComposables.gotItBody,
    )

}
