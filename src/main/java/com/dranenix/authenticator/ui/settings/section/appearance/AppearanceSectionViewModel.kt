/*
 * Builds the appearance screen state by combining the stored theme preference with the language in
 * selectedLanguage. It also turns the screen's clicks into navigator calls. The theme comes from
 * preferences, while the language is written in from outside.
 */
package com.dranenix.authenticator.ui.settings.section.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.AppLanguage
import app.navigation.LaunchDestination
import app.ui2.Navigator
import app.prefs.NpPreferences
import app.util.LanguageService
import com.dranenix.authenticator.ui.theme.AppTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AppearanceSectionViewModel @Inject constructor(
    private val navigator: Navigator,
    preferences: NpPreferences,
    val languageService: LanguageService
) : ViewModel() {
    /**
     * The flow is public and mutable so the fragment can push in the current language. Writing an
     * equal value causes no new emission.
     */
    val selectedLanguage = MutableStateFlow(AppLanguage.DEFAULT)

    /**
     * A null theme falls back to SYSTEM_SETTINGS. WhileSubscribed(5000) keeps the upstream running
     * for 5 seconds after the last collector leaves, so a quick configuration change does not
     * restart it. Collectors see AppearanceSectionState() until the first combined value arrives.
     */
    val state = combine(
        preferences.getEnumPreferenceFlow(
            "selectedAppTheme",
            AppTheme::class,
            AppTheme.SYSTEM_SETTINGS
        ),
        selectedLanguage,
    ) { theme, language ->
        AppearanceSectionState(
            selectedThemeOption = theme ?: AppTheme.SYSTEM_SETTINGS,
            selectedLanguage = language
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AppearanceSectionState()
    )

    fun showThemeSelectorDialog() {
        navigator.navigateTo(LaunchDestination.SETTINGS_THEME_DIALOG)
    }

    fun showLanguageSelectorScreen() {
        navigator.navigateTo(LaunchDestination.SETTINGS_LANGUAGE_SCREEN)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
