/*
 * Holds the language picker's state. The selected language code lives in a StateFlow, and the list
 * of all languages, with the matching one marked, is derived from it and exposed as uiState.
 * Choosing a language stores it through the language service and then updates the code, which
 * re-marks the list.
 */
package com.dranenix.authenticator.ui.settings.language

import app.analytics.AddAccountAnalytics
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.AppLanguage
import app.util.LanguageService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator

@HiltViewModel
class SettingsLanguageViewModel @Inject constructor(
    private val resources: Resources,
    private val appSettings: LanguageService,
    private val navigator: Navigator,
    val segment: AddAccountAnalytics
): ViewModel() {

    /**
     * Seeded once, at construction, with the type of the language that the service reports as
     * matching.
     */
    private val languageCodeFlow = MutableStateFlow(appSettings.matchAppLanguage().type)

    /**
     * Builds one item per AppLanguage entry, and only entries whose type equals the selected code are
     * marked. Re-selecting the same language yields an equal list, which is dropped.
     */
    private val languageItemsFlow = languageCodeFlow.map { selectedCode ->
        AppLanguage.entries.map { language ->
            LanguageUiModel(
                language = language,
                selected = language.type == selectedCode
            )
        }.toPersistentList()
    }.distinctUntilChanged()

    /**
     * Collectors see a default SettingsLanguageState until the first list arrives. The upstream
     * stays active for 5,000 ms after the last collector leaves, so a quick recreation reuses it.
     */
    val uiState = languageItemsFlow.map { languageItems ->
        SettingsLanguageState(
            languages = languageItems
        )
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsLanguageState())

    fun setSelectedLanguageAsAppLanguage(language: AppLanguage) {
        // Storing comes before the flow update, so the mark follows the stored choice.
        appSettings.setAppLanguage(language)
        languageCodeFlow.value = language.type
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

}
