/*
 * Writes the two paragraphs of the send-review card inside a MessageScope, each tagged for tests
 * through appendSuffix with the send_review prefix.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import app.util.appendSuffix
import com.dranenix.authenticator.R

@Composable
fun MessageScope.SendReviewMessageContent() {
    // Each paragraph gets its own suffix, so tests can find description_1_text and
    // description_2_text apart.
    MessageContent(
        message = stringResource(
            R.string.send_review_description_text_1
        ),
        testTag = appendSuffix("send_review", "description_1_text")
    )

    // Puts a 16 dp gap between the two paragraphs.
    Spacer(modifier = Modifier.height(16.dp))

    MessageContent(
        message = stringResource(
            R.string.send_review_description_text_2
        ),
        testTag = appendSuffix("send_review", "description_2_text")
    )
}
