/*
 * Holds the composable that shows the app-lock setting's description text, loaded from string
 * resources.
 */
package com.dranenix.authenticator.ui.settings.section.applock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AppLockSectionComposables {
  val content: @Composable () -> Unit = {
    Text(text = stringResource(R.string.setting_appsettings_requirelogin_description))
  }
}
