/*
 * Connects the cloud-sync fragment's view model to the screen by collecting the model's state
 * flow, so each new state recomposes the screen, and passes the model's methods as the save,
 * refresh and back callbacks.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun CloudSyncSectionBody(fragment: CloudSyncSectionFragment) {
  val state by fragment.viewModel.state.collectAsState()

  CloudSyncSectionScreen(
    state,
    Modifier.fillMaxSize(),
    onSaveAccounts = fragment.viewModel::toggleCloudSync,
    onRefreshNow = fragment.viewModel::refreshCloudBackup,
    onBack = fragment.viewModel::navigateBack
  )
}
