/*
 * Holds the key list plus the dialog state of the key being edited, if any.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

class RemoteConfigDebugState(
    val configKeys: List<String> = emptyList(),
    val dialogState: RemoteConfigOverrideDialogState? = null
)
