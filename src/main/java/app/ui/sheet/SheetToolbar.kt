/*
 * Builds a sheet header, starting with 4 dp of space and the small divider bar. When a title is
 * given, a centered title follows, with a close button at its right edge and an indicator line
 * under it. Without a title, only fixed space is added under the divider and no close button is
 * drawn, so onClose cannot be triggered. Callers that need a close action must therefore pass a
 * non-empty title.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconButton
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.layout.Indicator
import app.util.appendSuffix
import app.util.withResourceName

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    tag: String? = null,
    onClose: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(4.dp)) // space between top edge of container and the divider
        Divider()

        // Empty strings count as no title, so an empty title also hides the close button.
        if (!title.isNullOrEmpty()) {
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .withResourceName(tag, "toolbar_title"),
                    text = title,
                    color = LocalAppColors.current.content.primary,
                    style = LocalAppTypography.current.heading.small,
                )
                // The button is aligned inside the same full-width box as the title, so the title
                // stays centered on the whole width. Its resource name comes from the tag with a
                // close_action suffix, or null when there is no tag.
                IconButton(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(32.dp)
                        .align(Alignment.CenterEnd)
                        .withResourceName(tag?.let { appendSuffix(it, "close_action") }, null),
                    onClick = onClose,
                    content = CloseIconHolder.closeIcon,
                )
            }
            Spacer(Modifier.height(6.dp))
            Indicator(modifier = Modifier.fillMaxWidth())
        } else {
            // 12 dp equals the two 6 dp spacers of the titled branch.
            Spacer(Modifier.height(12.dp))
        }
    }
}
