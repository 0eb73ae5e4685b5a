package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.theme.colors.LocalAppColors

/** The app's surface (surface.AppSurface) under the package and colour name the checkup's card uses. */
@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = LocalAppColors.current.surface.primary,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = surface.AppSurface(modifier, shape, containerColor, border, content)
