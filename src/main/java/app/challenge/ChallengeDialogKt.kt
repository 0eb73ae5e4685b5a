/*
 * Shows a challenge dialog with a fixed title, caller-supplied content and a single platform OK
 * button whose click runs onDismiss.
 */
package app.challenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

@Composable
fun ChallengeDialog(
    onDismiss: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The string is resolved here, so the title lambda only captures a plain String.
    val title = stringResource(R.string.challenge_dialog_title)
    AlertDialogs.AlertDialog(
        title = { Text(title) },
        // Only the dialog's own action closes it
        onDismissRequest = remember { {} },
        text = content,
        confirmButtonText = stringResource(android.R.string.ok),
        onConfirmButtonClick = onDismiss,
        modifier = modifier,
    )
}
