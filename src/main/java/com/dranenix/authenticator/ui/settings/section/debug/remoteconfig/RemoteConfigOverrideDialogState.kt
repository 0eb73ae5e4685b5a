/*
 * Snapshot of one config key's server value and override settings, which seed the edit modal.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

data class RemoteConfigOverrideDialogState(
    val configKey: String,
    val serverValue: String?,
    val shouldOverride: Boolean,
    val overrideValue: String
)
