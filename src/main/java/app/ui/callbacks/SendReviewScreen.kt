package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.TopBarScaffoldBackButtonVisible

@Composable
fun SendReviewScreen(
    modifier: Modifier,
    onSend: () -> Unit,
    onNotNow: () -> Unit,
    onClose: () -> Unit
) {
    // Back calls onClose, while send and not-now are passed to the actionable content as separate
    // callbacks.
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
        SendReviewPage()
    }
}
