/*
 * Icon content for the primary button on the not-installed screen, reached through
 * WatchAppNotInstalledComposables.primaryButtonContent inside the button's RowScope. It draws the
 * upload-to-phone icon and uses the start-here-on-phone string as its content description.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranenix.authenticator.R
import androidx.compose.ui.res.stringResource

object PrimaryButtonContent {
    @Composable
    fun Content(scope: RowScope) {
        with(scope) {
            Icon(
                painter = painterResource(R.drawable.ic_upload_to_phone_24),
                contentDescription = stringResource(R.string.android_wear_start_here_on_phone_button)
            )
        }
    }
}
