/*
 * Draws the navigation icon for success-step buttons, exposed as
 * WatchSuccessComposables.buttonContent. It uses the start-here-on-phone string as its content
 * description.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import icons.navigationIcon
import resources.stringResource

object SuccessButtonContent {
    @Composable
    fun Content() {
        Icon(
            imageVector = navigationIcon(),
            contentDescription = stringResource(R.string.android_wear_start_here_on_phone_button)
        )
    }
}
