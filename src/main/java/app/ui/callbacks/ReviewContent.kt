/*
 * Connects a ReviewFragment to ReviewScreen, with the send-review, send-suggestion and close
 * handlers filling the first, second and third slots in that order.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.review.ReviewFragment

@Composable
fun ReviewContent(reviewFragment: ReviewFragment) {
    // The third slot is the top bar's back button, so pressing back calls onCloseClicked.
    ReviewScreen(
        modifier = Modifier.fillMaxSize(),
        onFirstClick = reviewFragment::showSendReviewScreen,
        onSecondClick = reviewFragment::showSendSuggestionScreen,
        onThirdClick = reviewFragment::onCloseClicked
    )
}
