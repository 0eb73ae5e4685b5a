/*
 * Lays out the watch promotion page from click lambdas supplied by the caller, and keeps no state
 * of its own. The bottom bar holds a filled positive button followed by a text negative button.
 * The body is an icon card with two descriptions. Test tags are built by appendSuffix with the
 * prefix "watch_promotion", except the second description, which uses a fixed tag.
 */
package com.dranenix.authenticator.ui.watch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.buttons.FilledButton
import app.ui.buttons.TextButton
import app.ui.message.MessageContent
import app.ui.message.MessageScaffold
import app.ui.screen.ActionableContentScreen
import windowsize.isCompactWidth
import app.util.appendSuffix
import com.dranenix.authenticator.R

@Composable
fun WatchPromotionScreen(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // With showNavigationIcon set, the navigation icon's click goes to onBackClick. The fragment
    // binds this to the same navigateBack as the negative button, so neither stores the seen flag.
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onBackClick,
        bottomBar = {
            FilledButton(
                onClick = onPositiveClick,
                text = stringResource(id = R.string.send_user_to_settings_text),
                testTag = appendSuffix(
                    prefix = "watch_promotion",
                    suffix = "positive_action"
                )
            )
            TextButton(
                onClick = onNegativeClick,
                text = stringResource(id = R.string.send_user_on_review_text),
                testTag = appendSuffix(
                    prefix = "watch_promotion",
                    suffix = "negative_action"
                )
            )
        }
    ) {
        // The two nulls fill positional parameters between modifier and icon: no head title and
        // no icon description.
        MessageScaffold(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            null,
            null,
            icon = R.drawable.promo_watch,
            cardTitle = stringResource(id = R.string.watch_promotion_get_codes_on_wear_os_text)
        ) {
            // The first description uses the shared MessageContent with an appendSuffix tag. The
            // second, below it, is styled by hand.
            MessageContent(
                message = stringResource(
                    id = R.string.watch_promotion_wearable_description_1_text
                ),
                testTag = appendSuffix(
                    prefix = "watch_promotion",
                    suffix = "description_1_text"
                )
            )
            // Fixed 24dp gap between the two descriptions.
            Spacer(modifier = Modifier.height(24.dp))
            // This is a plain Text rather than MessageContent, so alignment, typography and the
            // secondary text color are all set here.
            Text(
                text = stringResource(
                    id = R.string.watch_promotion_wearable_description_2_text
                ),
                modifier = Modifier.testTag(
                    tag = "send_review_description_2_text"
                ),
                textAlign = TextAlign.Center,
                style = if (isCompactWidth()) {
                    // Compact widths get the large body style; any wider window gets the small
                    // one.
                    LocalAppTypography.current.body.large
                } else {
                    LocalAppTypography.current.body.small
                },
                color = LocalAppColors.current.text.secondary
            )
        }
    }
}
