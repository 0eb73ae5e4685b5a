/*
 * Lambda holders for the all-set screen. contentLayout draws AllSetIconContent, whose
 * MessageScaffold uses descriptionContent to place the all-set text.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import app.ui.message.MessageScope

object WatchSetupComposables {
    val descriptionContent: @Composable MessageScope.() -> Unit =
        {
            AllSetDescriptionContent.Content(scope = this)
        }

    val contentLayout: @Composable () -> Unit =
        {
            AllSetIconContent.Content()
        }
}
