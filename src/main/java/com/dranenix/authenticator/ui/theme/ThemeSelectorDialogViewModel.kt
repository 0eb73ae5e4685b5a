/*
 * Supplies the sheet's state by pairing the fixed list of themes with the saved choice. A
 * selection becomes a saved preference, a ChangeTheme event and a back navigation.
 */
package com.dranenix.authenticator.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator
import app.prefs.NpPreferences

class ThemeSelectorDialogViewModel(
    private val preferences: NpPreferences,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * A saved value that reads as null falls back to SYSTEM_SETTINGS; WhileSubscribed(5000) keeps
     * the preference flow running for five seconds after the last collector stops.
     */
    val state = MutableStateFlow(AppTheme.entries.toImmutableList()).combine(
        preferences.getEnumPreferenceFlow(
            "selectedAppTheme",
            AppTheme::class,
            AppTheme.SYSTEM_SETTINGS
        )
    ) { themeOptions, selectedThemeOption ->
        ThemeSelectorDialogState(themeOptions, selectedThemeOption ?: AppTheme.SYSTEM_SETTINGS)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ThemeSelectorDialogState()
    )

    /**
     * The unlimited buffer means trySend never fails for lack of room. receiveAsFlow hands each
     * event to a single collector and holds it until one arrives.
     */
    private val eventChannel = Channel<ThemeSelectorAction>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    /** Saves the choice (NpApplication applies it at the next start), applies it now and closes. */
    fun onThemeOptionSelected(option: AppTheme) {
        // The key must match the one read for state.
        preferences.putEnum("selectedAppTheme", option)
        eventChannel.trySend(ThemeSelectorAction.ChangeTheme(option))
        navigator.navigateBack()
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
