/*
 * Builds the suggestion message card: full-size with 16 dp padding, an upload icon, a card title,
 * and the one-paragraph body from SuggestionMessageContent.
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
fun SuggestionMessagePage() = MessageScaffold(
    modifier = Modifier.fillMaxSize().padding(16.dp),
    icon = R.drawable.upload_app,
    cardTitle = stringResource(
        R.string.send_suggestion_description_card
    )
) {
    // Runs inside the card's MessageScope, which SuggestionMessageContent needs as its receiver.
    SuggestionMessageContent()
}
