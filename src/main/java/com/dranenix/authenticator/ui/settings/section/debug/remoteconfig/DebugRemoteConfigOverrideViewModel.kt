/*
 * Holds the override screen state: remoteKeys and pendingOverride are combined into one
 * RemoteConfigDebugState, where a non-null pendingOverride means the edit dialog is open.
 * showConfigOverrideDialog opens it for a key, and onSaveOverride or onDismissOverrideDialog
 * closes it. Saving writes the key to overrideStore or removes it.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs2.KeyValueStore
import app.remoteconfig.RemoteConfigHolder
import app.ui2.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DebugRemoteConfigOverrideViewModel(
    private val navigator: Navigator,
    val remoteConfigRepository: RemoteConfigHolder,
    val overrideStore: KeyValueStore
) : ViewModel() {

    val remoteKeys = MutableStateFlow<List<String>>(emptyList())
    val pendingOverride = MutableStateFlow<RemoteConfigOverrideDialogState?>(null)
    /**
     * The combine keeps running for 5 s after the last collector leaves, so a quick resubscribe
     * reuses it; before the first combined value, collectors get the default
     * RemoteConfigDebugState().
     */
    val state: StateFlow<RemoteConfigDebugState> =
        combine(remoteKeys, pendingOverride) { keys, override ->
            RemoteConfigDebugState(
                configKeys = keys,
                dialogState = override
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RemoteConfigDebugState())

    fun showConfigOverrideDialog(configKey: String) {
        val serverValue = remoteConfigRepository.remoteConfig.getValue(configKey).asString()
        // Example: server value "true" with no stored override gives overrideValue "false" and
        // shouldOverride false, while a stored override is shown unchanged and marked as active.
        val preferenceExists = overrideStore.contains(configKey)
        pendingOverride.value = RemoteConfigOverrideDialogState(
            configKey = configKey,
            serverValue = serverValue,
            // Without an override, boolean flags are offered flipped
            overrideValue = if (preferenceExists) overrideStore.get(configKey)
            else when (serverValue) {
                "true" -> "false"
                "false" -> "true"
                else -> serverValue
            },
            shouldOverride = preferenceExists
        )
    }

    fun onSaveOverride(enabled: Boolean, pendingValue: String) {
        // Does nothing if no dialog is open. The dialog closes before the store write, and enabled
        // false clears the override, so pendingValue is ignored then.
        pendingOverride.value?.configKey?.let {
            pendingOverride.value = null
            if (!enabled) {
                overrideStore.remove(it)
            } else overrideStore.put(it, pendingValue)
        }
    }

    fun onDismissOverrideDialog() {
        pendingOverride.value = null
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
