package app.theme

import androidx.compose.runtime.Composable

/** Draws [content] in the dark or the light colours, whatever the theme around it. */
@Composable
fun DarkThemeProvider(dark: Boolean, content: @Composable () -> Unit) = AppTheme(dark, content)
