package app.challenge

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs

/**
 * Dialog that only onDismiss can close; dismiss requests from outside the dialog do nothing.
 */
@Composable
fun ChallengeDialog(
    onDismiss: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // remember keeps one no-op lambda across recompositions, so that argument does not change on
    // each recomposition.
    AlertDialogs.AlertDialog(
        title = stringResource(R.string.challenge_dialog_title),
        textStyle = MaterialTheme.typography.bodyMedium,
        // Only the dialog's own action closes it
        onDismissRequest = remember { {} },
        content = content,
        onDismiss = onDismiss,
        modifier = modifier,
    )
}
