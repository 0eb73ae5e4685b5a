package app.util

import androidx.compose.ui.graphics.Color
import app.theme.colors.AppColors

/** The test tag appendSuffix gives, under the name some screens call it. */
fun uniqueName(prefix: String, suffix: String): String = appendSuffix(prefix, suffix)

/** The accent of [colors]: the primary icon colour. */
fun accentColor(colors: AppColors): Color = colors.icon.primary
