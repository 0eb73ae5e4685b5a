package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import app.util.resourceNameModifier
import com.dranenix.authenticator.R

@Composable
internal fun MessageScope.DescriptionContent() {
    MessageContent(
        text = stringResource(R.string.dont_allow_screenshots_promotion_description_text),
        modifier = resourceNameModifier(
            screen = "dont_allow_screenshots_promotion",
            element = "description_text",
        )
    )
}
