package com.dranenix.authenticator.ui.settings.language

import app.analytics.AddAccountAnalytics
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appsettings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import locale.Language
import app.ui2.Navigator

@HiltViewModel
class SettingsLanguageViewModel @Inject constructor(
    private val resources: Resources,
    private val appSettings: AppSettings,
    private val navigator: Navigator,
    val segment: AddAccountAnalytics
): ViewModel() {

    /**
     * The initial tick matches the current app language.
     */
    private val languageCodeFlow = MutableStateFlow(AppSettings.matchAppLanguage().type)

    /**
     * Builds one item per Language entry, and only entries whose type equals the selected code are
     * marked. Re-selecting the same language yields an equal list, which is dropped.
     */
    private val languageItemsFlow = languageCodeFlow.map { selectedCode ->
        Language.entries.map { language ->
            LanguageUiModel(
                language = language,
                selected = language.type == selectedCode
            )
        }.toPersistentList()
    }.distinctUntilChanged()

    val uiState = languageItemsFlow.map { languageItems ->
        SettingsLanguageState(
            languageItems = languageItems
        )
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsLanguageState())

    fun setSelectedLanguageAsAppLanguage(language: Language) {
        appSettings.setAppLanguage(language)
        languageCodeFlow.value = language.type
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

}
