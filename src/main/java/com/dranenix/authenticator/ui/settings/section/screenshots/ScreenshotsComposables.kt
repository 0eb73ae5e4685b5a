package com.dranenix.authenticator.ui.settings.section.screenshots

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

/**
 * Supplies the header content for the screenshot settings scaffold: a composable lambda that shows
 * the screen title from string resources.
 */
internal object ScreenshotsComposables {

    @Composable
    fun contentLambda(): @Composable () -> Unit = {
        Text(stringResource(R.string.settings_screenshot_info_screen_title))
    }
}
