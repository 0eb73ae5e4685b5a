/*
 * Writes the suggestion card's single paragraph in a MessageScope, tagged for tests through
 * appendSuffix with the send_suggestion prefix.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import app.util.appendSuffix
import com.dranenix.authenticator.R

/**
 * An expression body that returns whatever MessageContent returns.
 */
@Composable
fun MessageScope.SuggestionMessageContent() =
    MessageContent(
        message = stringResource(
            R.string.send_suggestion_description_text
        ),
        testTag = appendSuffix("send_suggestion", "description_text")
    )
