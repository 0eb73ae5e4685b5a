/*
 * Lambda holders for the not-connected screen. contentLayout draws the icon-and-title body, which
 * in turn uses descriptionContent for its text inside a MessageScope.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import app.ui.message.MessageScope

object WatchNotConnectedComposables {
    val descriptionContent: @Composable MessageScope.() -> Unit = {
        WatchNotConnectedDescriptionContent.Content(scope = this)
    }

    val contentLayout: @Composable () -> Unit = {
        WatchNotConnectedIconContent.Content()
    }
}
