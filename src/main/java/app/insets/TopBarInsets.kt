package app.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * The part of [insets] a top bar takes: its top and both sides.
 */
fun topBarWindowInsets(insets: WindowInsets): WindowInsets =
    insets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)

/** The same insets as [topBarWindowInsets], for the toolbars that call it on the insets. */
fun WindowInsets.toolbarWindowInsets(): WindowInsets = topBarWindowInsets(this)
