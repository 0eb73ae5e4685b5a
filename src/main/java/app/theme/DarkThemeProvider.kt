package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.colors.LocalAppColors
import app.theme.colors.darkAppColors
import app.theme.colors.lightAppColors

/** Draws [content] in the dark or the light colours, whatever the theme around it. */
@Composable
fun DarkThemeProvider(dark: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppColors provides if (dark) darkAppColors() else lightAppColors(), content = content)
}
