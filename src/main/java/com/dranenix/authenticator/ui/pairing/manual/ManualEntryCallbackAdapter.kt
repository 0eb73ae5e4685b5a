/*
 * Routes one untyped value to one of three handlers chosen by kind. Kind 0 passes a digits string
 * to the manual entry form. Kind 1 stores a tap-to-reveal timeout in preferences and clears a
 * dialog state. Any other kind resets a debug view model and stores a debug setting.
 */
package com.dranenix.authenticator.ui.pairing.manual

import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionFragment
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import debug.DebugSetting

// Shared single-argument callback; [kind] selects which receiver and handler are used.
internal class ManualEntryCallbackAdapter(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = receiver as ManualEntryViewModel
                viewModel.formProvider.digitsChanged(value as String)
            }
            1 -> {
                // Any Number is accepted and truncated to Int, so a Long or Double also works; a
                // non-Number throws ClassCastException.
                val intValue = (value as Number).toInt()
                val viewModel = (receiver as CodesSectionFragment).viewModel
                viewModel.preferences.putInt(intValue, "tapToRevealTimeout")
                viewModel.savedState.put(null, "key_dialog_state")
            }
            else -> {
                val setting = value as DebugSetting
                val viewModel = receiver as DebugSectionViewModel
                viewModel.resetState()
                val store = viewModel.settingStore
                store.set(setting)
                // Reads the setting back from the store instead of using the argument, falling
                // back to DebugSetting.UNKNOWN when get returns null.
                viewModel.selectedSetting.value = store.get() ?: DebugSetting.UNKNOWN
            }
        }
    }
}
