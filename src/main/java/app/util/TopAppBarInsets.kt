/*
 * Hands back whatever app.insets.topBarWindowInsets returns for the given insets.
 */
package app.util

import androidx.compose.foundation.layout.WindowInsets

fun topAppBarInsets(insets: WindowInsets): WindowInsets = app.insets.topBarWindowInsets(insets)
