/*
 * Shows the send-review screen: a scaffold with a visible back button, the send and not-now
 * buttons, and the send-review card as its page. SendReviewScreen supplies the layout,
 * SendReviewActionableContent draws the buttons, and SendReviewPage draws the body.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonRowScope
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.actionable.TopBarScaffoldBackButtonVisible
import com.dranenix.authenticator.R

@Composable
fun SendReviewScreen(
    modifier: Modifier,
    onSend: () -> Unit,
    onNotNow: () -> Unit,
    onClose: () -> Unit
) {
    // onClose is used only by the back button, while the buttons run onSend and onNotNow.
    TopBarScaffoldBackButtonVisible(
        backButtonVisible = true,
        onBackButtonClicked = onClose,
        mainPageContent = {
            SendReviewActionableContent(
                onSend = onSend,
                onNotNow = onNotNow
            )
        },
        modifier = modifier
    ) {
        // The trailing lambda gives the page body under the buttons.
        SendReviewPage()
    }
}

/** The send-review page's buttons: send, or not now. */
@Composable
fun ButtonRowScope.SendReviewActionableContent(onSend: () -> Unit, onNotNow: () -> Unit) {
    // Needs a ButtonRowScope receiver, which the mainPageContent lambda provides.
    FilledButton(onClick = onSend, text = stringResource(R.string.send_review_action), testTag = "positive_action")
    // Uses the same test tags as the other screens' buttons.
    OutlinedButton(onClick = onNotNow, text = stringResource(R.string.not_now), testTag = "negative_action")
}
