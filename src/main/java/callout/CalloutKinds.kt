package callout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.layout.SectionHeader
import app.util.withResourceName
import ui.shapes.shapeCache

/** Boxed messages beside a screen's content: a notice to heed, or a tip. */
object Callout {
    @Composable
    fun notice(text: String, modifier: Modifier, testTag: String?) {
        box(text, modifier, testTag, LocalAppColors.current.content.infoPrimary)
    }

    @Composable
    fun tip(text: String, modifier: Modifier, testTag: String?) {
        box(text, modifier, testTag, LocalAppColors.current.surface.secondary)
    }

    @Composable
    private fun box(text: String, modifier: Modifier, testTag: String?, color: Color) {
        SectionHeader(
            modifier = modifier,
            shape = shapeCache.current.medium,
            containerColor = color,
            trailing = BorderStroke(1.dp, LocalAppColors.current.border.primary),
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).withResourceName(testTag, "callout_content_text"),
                color = LocalAppColors.current.text.primary,
                style = LocalAppTypography.current.body.regular,
            )
        }
    }
}
