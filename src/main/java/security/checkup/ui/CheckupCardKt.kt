/*
 * Renders one checkup entry as a card whose background and border colours animate between a
 * highlighted and a normal look, and passes the row layout to CheckupItemContent. The same
 * highlighted flag drives both the colours here and what the inner row shows.
 */
package security.checkup.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import components.AppSurface
import shapes.LocalAppShapes
import shapes.card

@Composable
internal fun checkupCard(
    titleRes: Int,
    descriptionRes: Int,
    iconRes: Int,
    highlighted: Boolean,
    showAction: Boolean,
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit) {
    // Animates toward the light primary colour when highlighted, otherwise toward the plain
    // surface colour, so toggling highlighted fades rather than jumps.
    val backgroundColor by animateColorAsState(
        targetValue = if (highlighted) LocalAppColors.current.primary.light else LocalAppColors.current.surface.base,
        label = "SurfaceBackgroundColorAnimation"
    )
    val borderColor by animateColorAsState(
        targetValue = if (highlighted) LocalAppColors.current.border.highlighted else LocalAppColors.current.surface.base,
        label = "SurfaceBorderColorAnimation"
    )
    AppSurface(
        modifier = modifier,
        shape = LocalAppShapes.current.card,
        containerColor = backgroundColor,
        border = if (highlighted) {
            BorderStroke(
                width = 1.dp,
                brush = SolidColor(borderColor)
            )
        } else {
            null
        },
        content = {
            CheckupItemContent(
                highlighted = highlighted,
                showAction = showAction,
                onClick = onClick,
                iconRes = iconRes,
                title = title,
                titleRes = titleRes,
                descriptionRes = descriptionRes,
            )
        }
    )
}
