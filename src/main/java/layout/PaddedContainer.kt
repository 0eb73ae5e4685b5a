/*
 * Draws circular backdrops behind centered content. The first overload paints a filled disc and
 * then a stroked ring in a Canvas inset by padding, and places content on top. The second overload
 * reuses the first with a transparent fill, so only the ring shows. It then draws a determinate
 * progress arc over that ring before its own content.
 */
package layout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.CircularProgressIndicator
import app.theme.colors.LocalAppColors

/**
 * The padding and borderWidth values are taken as dp, and shapeIndex is used as the stroke cap.
 */
@Composable
fun PaddedContainer(
  padding: Float,
  modifier: Modifier,
  color: Color = LocalAppColors.current.indicator.foreground,
  borderColor: Color = LocalAppColors.current.indicator.background,
  borderWidth: Float = ProgressIndicatorDefaults.StrokeWidth.value,
  shapeIndex: StrokeCap = StrokeCap.Butt,
  content: @Composable BoxScope.() -> Unit
) {
  val density = LocalDensity.current
  // The Stroke is rebuilt only when density, width or cap changes. At density 2, a borderWidth of
  // 4 gives an 8 px stroke.
  val stroke = remember(density, borderWidth, shapeIndex) {
    Stroke(width = with(density) { borderWidth.dp.toPx() }, cap = shapeIndex)
  }
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    Canvas(modifier = Modifier.fillMaxSize().padding(padding.dp)) {
      // Filled disc with a stroked outline on top
      drawCircle(color = color)
      // A stroke is centered on the circle's edge, so half its width lies outside the disc.
      drawCircle(color = borderColor, style = stroke)
    }
    // Because content comes after the Canvas, it draws above both circles.
    content()
  }
}

/**
 * The countdown ring: the container's circle outline as the track, with the [progress] (0 to 1) of
 * it drawn over the outline in [trackColor], [strokeWidth] wide, and [content] in the middle.
 */
@Composable
fun PaddedContainer(
  progress: Float,
  modifier: Modifier,
  trackColor: Color,
  strokeWidth: Dp,
  content: @Composable BoxScope.() -> Unit
) = PaddedContainer(strokeWidth.value / 2, modifier, Color.Transparent, borderWidth = strokeWidth.value) {
  // Insetting the ring by half the stroke width keeps the whole stroke inside the box. For
  // example, a strokeWidth of 4.dp gives a 2 dp inset.
  CircularProgressIndicator(
    progress = { progress },
    modifier = Modifier.fillMaxSize(),
    color = trackColor,
    strokeWidth = strokeWidth,
    trackColor = Color.Transparent,
  )
  // This runs after the indicator, so content sits above the arc.
  content()
}
