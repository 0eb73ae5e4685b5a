/*
 * Combines a fixed list of every placement option with the stored preference flow into selector
 * state, and writes a chosen option back under the same key. Selecting an option does not update
 * the state directly. The new value reaches the UI only when the preference flow emits it.
 */
package com.dranenix.authenticator.ui.settings.section.codes.nextcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.NextCodePlacementOption
import app.prefs.NpPreferences
import app.ui2.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NextCodePlacementSelectorViewModel @Inject constructor(
    private val preferences: NpPreferences,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * The options flow is never assigned anywhere, so combine emits again only when the preference
     * flow emits. A null preference value falls back to IN_PLACE_OF_ACCOUNT_NAME.
     */
    val state = combine(
        MutableStateFlow(NextCodePlacementOption.entries.toPersistentList()),
        preferences.getEnumPreferenceFlow(
            "showNextCodePlacement",
            NextCodePlacementOption::class,
            NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME
        ),
    ) { options, selectedOption ->
        NextCodePlacementSelectorState(options, selectedOption ?: NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME)
    }.stateIn(
        scope = this@NextCodePlacementSelectorViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = NextCodePlacementSelectorState()
    )

    fun onNextCodePlacementSelected(option: NextCodePlacementOption) {
        // This key must match the key read in state, or the chosen option would never show as
        // selected.
        preferences.putEnum("showNextCodePlacement", option)
    }

    fun navigateBack() {
        navigator.goBack()
    }
}
