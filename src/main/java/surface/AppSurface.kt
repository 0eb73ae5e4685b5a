package surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import app.theme.colors.LocalAppColors

/** The app's surface: its content on a shape in a colour (the theme's primary surface), with an optional border. */
@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = LocalAppColors.current.surface.primary,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, shape = shape, color = color, border = border, content = content)
