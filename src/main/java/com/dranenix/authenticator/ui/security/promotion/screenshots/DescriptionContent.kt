/*
 * Shows the promotion's description string as message content inside a MessageScope, with a test
 * tag that appendSuffix builds from the promotion prefix and the description_text suffix.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import app.util.appendSuffix
import com.dranenix.authenticator.R

@Composable
internal fun MessageScope.DescriptionContent() {
    MessageContent(
        message = stringResource(R.string.dont_allow_screenshots_promotion_description_text),
        testTag = appendSuffix(
            prefix = "dont_allow_screenshots_promotion",
            suffix = "description_text",
        )
    )
}
