package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.colors.AppColorSchemes
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.typography.MobileTypography
import app.typography.tablet.TabletTypography
import windowsize.LocalWindowSizeClass
import windowsize.WindowHeightSizeClass
import windowsize.WindowSizeClass
import windowsize.WindowWidthSizeClass

/**
 * The app's theme around [content]: the dark or the light colours (by default as the night mode
 * says), the window size class of the configuration and, where both the width and the height
 * exceed the compact class, the tablet typography, else the phone one.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    val windowSizeClass = WindowSizeClass.fromSize(DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp))
    val large = windowSizeClass.widthSizeClass != WindowWidthSizeClass.COMPACT &&
        windowSizeClass.heightSizeClass != WindowHeightSizeClass.COMPACT
    val colors = if (darkTheme) AppColorSchemes.dark() else AppColorSchemes.light()
    CompositionLocalProvider(
        LocalWindowSizeClass provides windowSizeClass,
        LocalAppColors provides colors,
        LocalAppTypography provides if (large) TabletTypography() else MobileTypography(),
        LocalTextSelectionColors provides TextSelectionColors(colors.accent.main, colors.accent.main.copy(alpha = 0.4f)),
        content = content,
    )
}
