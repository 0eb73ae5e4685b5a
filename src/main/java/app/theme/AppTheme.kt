package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.colors.AppColorSchemes
import app.theme.colors.AppColors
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
 * exceed the compact class, the tablet typography, else the phone one. Material's own parts
 * (Scaffold, Surface, bars, dialogs) take their defaults from the same colours.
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
    ) {
        // Material's themes also set the default text style; text without a style keeps the plain one.
        MaterialTheme(colors = materialColors(colors), typography = Typography(body1 = TextStyle.Default)) {
            androidx.compose.material3.MaterialTheme(
                colorScheme = materialColorScheme(colors),
                typography = androidx.compose.material3.Typography(bodyLarge = TextStyle.Default),
            ) {
                CompositionLocalProvider(
                    // Surfaces keep the app's colours under Dark too, without Material's lighter overlay.
                    LocalElevationOverlay provides null,
                    // Text and icons outside a surface of their own take the theme's text colour.
                    LocalContentColor provides colors.text.primary,
                    androidx.compose.material3.LocalContentColor provides colors.text.primary,
                    LocalTextSelectionColors provides TextSelectionColors(colors.accent.main, colors.accent.main.copy(alpha = 0.4f)),
                    content = content,
                )
            }
        }
    }
}

private fun materialColors(colors: AppColors) = Colors(
    primary = colors.accent.main, primaryVariant = colors.accent.main,
    secondary = colors.accent.main, secondaryVariant = colors.accent.main,
    background = colors.surface.primary, surface = colors.surface.primary, error = colors.text.danger,
    onPrimary = colors.text.button, onSecondary = colors.text.button, onBackground = colors.text.primary,
    onSurface = colors.text.primary, onError = colors.text.button, isLight = !colors.isDark,
)

/** Every slot of Material 3's scheme, from the app's colours (so light or dark alike). */
private fun materialColorScheme(colors: AppColors) = with(colors) {
    lightColorScheme(
        primary = accent.main, onPrimary = text.button, primaryContainer = surface.infoSecondary,
        onPrimaryContainer = text.primary, inversePrimary = accent.main,
        secondary = accent.main, onSecondary = text.button, secondaryContainer = surface.secondary,
        onSecondaryContainer = text.primary, tertiary = accent.main, onTertiary = text.button,
        tertiaryContainer = surface.secondary, onTertiaryContainer = text.primary,
        background = surface.primary, onBackground = text.primary, surface = surface.primary,
        onSurface = text.primary, surfaceVariant = surface.secondary, onSurfaceVariant = text.secondary,
        surfaceTint = Color.Transparent, inverseSurface = surface.inverted, inverseOnSurface = text.inverted,
        error = text.danger, onError = text.button, errorContainer = surface.dangerSecondary,
        onErrorContainer = text.danger, outline = border.neutral300, outlineVariant = border.neutral300,
        scrim = Color.Black, surfaceBright = surface.primary, surfaceContainer = surface.primary,
        surfaceContainerHigh = surface.primary, surfaceContainerHighest = surface.secondary,
        surfaceContainerLow = surface.primary, surfaceContainerLowest = surface.primary, surfaceDim = surface.secondary,
    )
}
