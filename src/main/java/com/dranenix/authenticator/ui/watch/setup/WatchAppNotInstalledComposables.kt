/*
 * Holds the slot contents for the not-installed screen as fixed lambda values, so
 * AppNotInstalledScreen and AppNotInstalledIconContent pass the same instances on every
 * recomposition. Where a lambda has a receiver scope, it forwards that scope to the matching
 * Content object.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.message.MessageScope

object WatchAppNotInstalledComposables {
    val primaryButtonContent: @Composable RowScope.() -> Unit =
        {
            PrimaryButtonContent.Content(scope = this)
        }

    val descriptionContent: @Composable MessageScope.() -> Unit =
        {
            AppNotInstalledDescriptionContent.Content(scope = this)
        }

    val contentLayout: @Composable () -> Unit =
        {
            AppNotInstalledIconContent.Content()
        }
}
