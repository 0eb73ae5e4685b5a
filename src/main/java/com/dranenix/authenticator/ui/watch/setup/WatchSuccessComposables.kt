/*
 * Lambda holders for the success step: titleContent shows the success text and buttonContent shows
 * the navigation icon.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable

object WatchSuccessComposables {
    val titleContent: @Composable () -> Unit =
        {
            SuccessTitleContent.Content()
        }

    val buttonContent: @Composable () -> Unit =
        {
            SuccessButtonContent.Content()
        }
}
