/*
 * isDisabled is true only when sync is available but off, so an unavailable state never counts as
 * disabled.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

data class CloudSyncSectionState(
  val isAvailabe: Boolean = false,
  val enabled: Boolean = false,
  val lastBackupInfoText: String? = null
) {
  val isUnavailable = !isAvailabe
  val isDisabled = isAvailabe && !enabled
}
