/*
 * Derives the top bar's window insets through app.insets.topBarWindowInsets.
 */
package uikit

import androidx.compose.foundation.layout.WindowInsets

fun topBarInsets(insets: WindowInsets): WindowInsets = app.insets.topBarWindowInsets(insets)
