/*
 * Builds animated-visibility content that shows the no-internet message centered across the full
 * width, in the critical text color and tagged for functional tests.
 */
package app.challenge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.dranenix.authenticator.R

/**
 * topPadding is in dp, so 16f places the message 16.dp below whatever comes before it; the
 * function returns the lambda rather than composing it directly.
 */
internal fun connectionErrorContent(
    topPadding: Float,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.no_internet_error),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp)
            .testTag("cls_challenge_internet_connection_error_text"),
        style = LocalAppTypography.current.body.regular,
        color = LocalAppColors.current.text.critical,
        textAlign = TextAlign.Center,
    )
}
