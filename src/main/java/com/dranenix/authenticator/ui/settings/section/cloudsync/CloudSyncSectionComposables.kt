/*
 * Holds the composable that shows the cloud-sync description text; the cloud-sync screen passes it
 * to its scaffold as the title.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object CloudSyncSectionComposables {
  val content: @Composable () -> Unit = {
    Text(text = stringResource(R.string.setting_general_cloudsync_description))
  }
}
