package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.color.LocalAppColors
import app.ui.theme.typography.LocalAppTypography

/**
 * @param shape The shape of the dialog.
 * @param containerColor The color used for the background of this dialog.
 * @param contentColor The preferred color for content inside this dialog.
 * @param textColor The color of the progress indicator.
 * @param content Content shown next to the progress indicator.
 */
class TextLambda(
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val textColor: Color,
    private val content: @Composable (() -> Unit),
) : @Composable () -> Unit {

    /**
     * Draws a full-width row inside a Surface: spinner first, a 32dp gap, then content.
     */
    @Composable()
    override fun invoke() {
        Surface(
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner takes textColor, not the Surface's contentColor.
                CircularProgressIndicator(color = textColor)
                Spacer(modifier = Modifier.width(32.dp))

                // Overrides the Surface's contentColor and text style for content only, giving it
                // secondary typography and body.regular.
                CompositionLocalProvider(
                    LocalContentColor provides LocalAppColors.current.typography.secondary,
                    LocalTextStyle provides LocalAppTypography.current.body.regular,
                    content = content
                )
            }
        }
    }
}
