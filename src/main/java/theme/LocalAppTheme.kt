package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.DarkThemeProvider
import app.theme.colors.LocalAppColors

/** The colours a screen's scaffold and dividers take, read from the app colours around it. */
class ScreenTheme(val colors: ScreenColors, val divider: DividerStyle)

class ScreenColors(val background: Color, val iconTint: Color, val surface: Color)

class DividerStyle(val color: Color)

object LocalAppTheme {
    val current: ScreenTheme
        @Composable get() = LocalAppColors.current.let {
            ScreenTheme(ScreenColors(it.background.primary, it.icon.primary, it.surface.primary), DividerStyle(it.border.primary))
        }
}

/** Draws [content] on a surface of the app background, in the dark colours where [dark] is set. */
@Composable
fun showDarkThemeSurface(dark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    DarkThemeProvider(dark) {
        Surface(color = LocalAppColors.current.background.primary, content = content)
    }
}
