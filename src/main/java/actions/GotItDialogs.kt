/*
 * Shows an alert dialog, built through the AlertDialogs helper, with a fixed title, body text from
 * ImportErrorTexts and one positive option that runs the caller's onGotItClicked callback.
 */
package actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.ui.compose.AlertDialogs
import app.ui.compose.AlertDialog

object GotItDialogs {
    @Composable
    fun showGotItDialog(onGotItClicked: () -> Unit, modifier: Modifier = Modifier) {
        with(AlertDialogs) {
            // The empty onDismissRequested handler ignores back presses and outside taps, so the
            // dialog stays on screen until onGotItClicked leads the caller to stop composing it.
            AlertDialog(
                onDismissRequested = {},
                title = stringResource(id = R.string.migrate_to_lastpass),
                onPositiveOptionClicked = onGotItClicked,
                modifier = modifier,
                firstContent = ImportErrorTexts.firstContent,
                secondContent = ImportErrorTexts.secondContent,
                positiveOption = painterResource(id = R.drawable.ic_coronation_28dp)
            )
        }
    }
}
