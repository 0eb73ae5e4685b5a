/*
 * Adds the don't-allow-screenshots promotion's two actions to the caller's button row, which
 * stacks them in call order: the filled disable button first, then the maybe-later text button.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.appendSuffix
import com.dranenix.authenticator.R

/**
 * The don't-allow-screenshots promotion's actions: turn screenshots off, or leave it for later.
 */
@Composable
fun ButtonsScope.ButtonOrScreenLambda(
    onDisableScreenshotsClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
) {
    // Both tags share one prefix, so tests tell the two actions apart by the suffix alone.
    FilledButton(
        onClick = onDisableScreenshotsClick,
        text = stringResource(R.string.dont_allow_screenshots_promotion_disable_action),
        testTag = appendSuffix("dont_allow_screenshots_promotion", "positive_action"),
    )
    TextButton(
        onClick = onMaybeLaterClick,
        text = stringResource(R.string.dont_allow_screenshots_promotion_later_action),
        testTag = appendSuffix("dont_allow_screenshots_promotion", "negative_action"),
    )
}
