/*
 * Turns the loaded cloud-sync status into screen state and runs the screen's actions.
 * loadCloudSyncStatus fills statusFlow, and state maps each status into a CloudSyncSectionState,
 * so every reload updates the screen. Toggling and refreshing go through the backup workflow, and
 * toggling reloads the status afterwards.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

import accountsync.TimeFormatter
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudsync.CloudSyncStatusProvider
import app.cloudsync.CloudSyncStatusProvider.Status
import app.ui2.Navigator
import app.locale.getAppLocale
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CloudSyncSectionViewModel(
  val navigator: Navigator,
  private val cloudSyncWorkflow: CloudSyncBackupWorkflow,
  private val statusRepository: CloudSyncStatusProvider,
  private val resources: Resources,
  private val timeFormatter: TimeFormatter
) : ViewModel() {

  /**
   * Null until the first load finishes; the mapping treats null as unavailable and not enabled.
   */
  private val statusFlow = MutableStateFlow<Status?>(null)

  /**
   * The default state (all false, no text) shows before the first mapping; sharing keeps running
   * five seconds after the last collector leaves, so a short gap does not restart it.
   */
  val state =
    statusFlow
      .map { status ->
        val lastBackupInfoText =
          if (status?.enabled == true) {
            // Built on each emission so it uses the current app locale, with a medium date and a
            // short time.
            val formatter =
              DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM,
                DateFormat.SHORT,
                getAppLocale()
              )

            resources.getString(
              R.string.cloudsync_backup_last_backup,
              status.userName,
              formatter.format(Date(status.lastBackupDate))
            )
          } else {
            null
          }

        CloudSyncSectionState(
          lastBackupInfoText = lastBackupInfoText,
          isAvailabe = status?.isAvailable == true,
          enabled = status?.enabled == true
        )
      }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CloudSyncSectionState())

  fun loadCloudSyncStatus() {
    viewModelScope.launch { statusFlow.value = statusRepository.provide() }
  }

  fun toggleCloudSync() {
    // Reads the current setting, switches to the opposite, then reloads so the screen shows it.
    viewModelScope.launch {
      val cloudSyncEnabled = statusRepository.provide().enabled
      cloudSyncWorkflow.setCloudSyncEnabled(!cloudSyncEnabled)
      loadCloudSyncStatus()
    }
  }

  fun refreshCloudBackup() {
    // Does nothing while no status is loaded yet or sync is off, judged by the last loaded value
    // rather than a fresh read.
    if (statusFlow.value?.enabled == true) {
      viewModelScope.launch { cloudSyncWorkflow.selectBackupAccount() }
    }
  }

  fun navigateBack() {
    navigator.navigateBack()
  }
}
