/*
 * Wraps the cloud-sync body, built from the state and the save and refresh callbacks, in the
 * settings scaffold with the cloud-sync text as title; every callback defaults to a no-op.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import settings.SettingsScaffold

@Composable
fun CloudSyncSectionScreen(
  state: CloudSyncSectionState,
  modifier: Modifier = Modifier,
  onSaveAccounts: () -> Unit = {},
  onRefreshNow: () -> Unit = {},
  onBack: () -> Unit = {}
) {
  SettingsScaffold(
    title = CloudSyncSectionComposables.content,
    onNavigateBack = onBack,
    modifier = modifier,
    content = CloudSyncSectionContent(state, onSaveAccounts, onRefreshNow)
  )
}
