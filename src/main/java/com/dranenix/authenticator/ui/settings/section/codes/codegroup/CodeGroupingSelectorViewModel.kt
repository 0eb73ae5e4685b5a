/*
 * Builds the selector state by combining the fixed list of strategies with the stored preference,
 * and saves a new choice before navigating back. The screen collects state and calls the two
 * public methods.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.NpPreferences
import app.ui2.Navigator
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CodeGroupingSelectorViewModel @Inject constructor(
    private val preferences: NpPreferences,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * The options flow never emits again, so state changes only when the stored preference
     * changes, and a null stored value falls back to DEFAULT. WhileSubscribed(5000) keeps the
     * upstream running for five seconds after the last collector leaves, for example across a
     * rotation.
     */
    val state = combine(
        MutableStateFlow(
            CodeGroupingStrategy.entries.toPersistentList()
        ),
        preferences.getEnumPreferenceFlow("selectedCodeDigitGroup", CodeGroupingStrategy::class, CodeGroupingStrategy.DEFAULT),
    ) { options, selected -> CodeGroupingSelectorState(options, selected ?: CodeGroupingStrategy.DEFAULT) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = CodeGroupingSelectorState()
    )

    fun onCodeGroupingStrategySelected(grouping: CodeGroupingStrategy) {
        viewModelScope.launch {
            // The write happens before navigateBack in the same coroutine, so the choice is stored
            // before the dialog closes; the key must match the one read in state.
            preferences.putEnum("selectedCodeDigitGroup", grouping)
            navigator.navigateBack()
        }
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
