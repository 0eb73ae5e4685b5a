package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.screen.ActionableContentScreen
import com.dranenix.authenticator.R

@Composable
fun SendReviewScreen(
    modifier: Modifier,
    onSend: () -> Unit,
    onNotNow: () -> Unit,
    onClose: () -> Unit
) {
    // Back calls onClose, while send and not-now are passed to the actionable content as separate
    // callbacks.
    ActionableContentScreen(
        showNavigationIcon = true,
        onNavigationClick = onClose,
        bottomBar = {
            FilledButton(onClick = onSend, text = stringResource(R.string.send_review_action), testTag = "positive_action")
            OutlinedButton(onClick = onNotNow, text = stringResource(R.string.not_now), testTag = "negative_action")
        },
        modifier = modifier
    ) {
        SendReviewPage()
    }
}
