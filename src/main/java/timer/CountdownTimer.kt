package timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The countdown ring of a code: a circle drawn [progress] of the way round (0 to 1) in [color],
 * [strokeWidth] dp wide, with [content] (the seconds left) inside it.
 */
@Composable
fun CountdownTimer(
    progress: Float,
    modifier: Modifier,
    color: Color,
    strokeWidth: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier) {
        CircularProgressIndicator(progress, Modifier.fillMaxSize(), color, strokeWidth.dp)
        content()
    }
}
