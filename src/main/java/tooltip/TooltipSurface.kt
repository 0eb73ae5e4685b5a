package tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import arrow.ArrowOffset

/** A rounded tooltip body with an upward arrow placed by [arrowOffset] above it. */
@Composable
fun TooltipSurface(
    modifier: Modifier,
    arrowOffset: ArrowOffset,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        val arrowSize = -arrowOffset.y * 2
        Box(modifier = Modifier.padding(end = arrowOffset.x)) {
            Surface(
                modifier = Modifier.size(arrowSize, -arrowOffset.y),
                shape = GenericShape { size, _ ->
                    moveTo(size.width / 2, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                },
                color = backgroundColor,
            ) {}
        }
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            content = content,
        )
    }
}
