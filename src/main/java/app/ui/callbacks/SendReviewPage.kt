/*
 * Builds the send-review message card: full-size with 16 dp padding, a diamond icon, a card title,
 * and the two-paragraph body.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.message.MessageScaffold
import com.dranenix.authenticator.R

@Composable
fun SendReviewPage() = MessageScaffold(
    modifier = Modifier.fillMaxSize().padding(16.dp),
    icon = R.drawable.mobile_diamond,
    cardTitle = stringResource(
        R.string.send_review_description_card
    )
) {
    // The trailing lambda is the card's MessageScope content.
    SendReviewMessageContent()
}
