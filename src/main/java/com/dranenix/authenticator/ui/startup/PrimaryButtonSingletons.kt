/*
 * Provides one shared top app bar lambda with an empty title, inset for the status bar, which the
 * restore-finished layout passes as its top bar.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import app.search.TopAppBar
import app.util.topAppBarInsets

object PrimaryButtonSingletons {
    // Empty title slot of the top app bar.
    val innerContent: @Composable () -> Unit = {
    }
    val outerContent: @Composable () -> Unit = {
        TopAppBar(title = innerContent, windowInsets = topAppBarInsets(WindowInsets.statusBars))
    }
}
