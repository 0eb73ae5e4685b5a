/*
 * Shows the setup-success description string as plain Text; WatchSuccessComposables.titleContent
 * is the lambda that calls it.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import androidx.compose.ui.res.stringResource

object SuccessTitleContent {
    @Composable
    fun Content() {
        Text(
            text = stringResource(R.string.android_wear_setup_success_description),
        )
    }
}
