/*
 * Connects a SendSuggestionFragment to SuggestionScreen, with sending a suggestion as the positive
 * action, not-now as the negative action, and closing as the back button.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.review.SendSuggestionFragment

@Composable
fun SendSuggestionContent(sendSuggestionFragment: SendSuggestionFragment) {
    // SuggestionScreen's positive and negative slots go on to ActionableScreenContent.
    SuggestionScreen(
        modifier = Modifier.fillMaxSize(),
        onPositive = sendSuggestionFragment::onSendSuggestionClicked,
        onNegative = sendSuggestionFragment::onNotNowClicked,
        onClose = sendSuggestionFragment::onCloseClicked
    )
}
