package com.dranenix.authenticator.ui.settings.section.cloudsync

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.options.SettingsOptionsScaffold

/**
 * Every action is a callback that defaults to a no-op, so the screen can be shown without a view
 * model.
 */
@Composable
fun CloudSyncSectionScreen(
  state: CloudSyncSectionState,
  modifier: Modifier = Modifier,
  onSaveAccounts: () -> Unit = {},
  onRefreshNow: () -> Unit = {},
  onBack: () -> Unit = {}
) {
  SettingsOptionsScaffold(
    title = CloudSyncSectionComposables.content,
    onBack = onBack,
    modifier = modifier
  ) {
    CloudSyncSectionContent(
      state = state,
      onEnablePressed = onSaveAccounts,
      onRefreshPressed = onRefreshNow
    )
  }
}
