package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.shape.ArrowShape
import arrow.ArrowOffset

/**
 * A tooltip: its body in the first commit's ArrowShape (8dp corners), whose arrow stands above
 * the top edge with its tip arrowOffset.x plus 8dp in from the end edge; arrowOffset.y (negative)
 * is the room kept above the body for it.
 */
@Composable
fun TooltipSurface(
    modifier: Modifier,
    arrowOffset: ArrowOffset,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    val shape = ArrowShape(8.dp, -arrowOffset.x)
    Box(modifier.padding(top = -arrowOffset.y).shadow(elevation, shape, clip = false).background(backgroundColor, shape)) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}
