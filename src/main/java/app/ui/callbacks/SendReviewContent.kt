/*
 * Connects a SendReviewFragment to SendReviewScreen, with send, not-now and close passed as
 * fragment method references.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.review.SendReviewFragment

@Composable
fun SendReviewContent(sendReviewFragment: SendReviewFragment) {
    // onClose goes to the back button, while onNotNow goes to the outlined button.
    SendReviewScreen(
        modifier = Modifier.fillMaxSize(),
        onSend = sendReviewFragment::onSendReviewClicked,
        onNotNow = sendReviewFragment::onNotNowClicked,
        onClose = sendReviewFragment::onCloseClicked
    )
}
