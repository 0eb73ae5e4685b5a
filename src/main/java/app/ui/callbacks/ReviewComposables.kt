/*
 * Supplies a fixed page body reused by ReviewScreen: a padded, full-size message card with an icon
 * and the review error title.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.message.MessageScaffold
import app.ui.message.MessageScope
import com.dranenix.authenticator.R

object ReviewComposables {
    /**
     * Renders nothing, so the card shows only its icon and title.
     */
    val emptyMessageLambda: @Composable MessageScope.() -> Unit = { }
    /**
     * Built from the empty message content above, so this page has no body text.
     */
    val emptyPageLambda: @Composable () -> Unit = {
        MessageScaffold(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            icon = R.drawable.empty_list,
            cardTitle = stringResource(R.string.review_error_message),
            content = emptyMessageLambda
        )
    }
}
