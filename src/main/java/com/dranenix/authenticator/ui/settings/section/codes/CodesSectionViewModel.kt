package com.dranenix.authenticator.ui.settings.section.codes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flows.combineSixFlows
import grouping.CodeGroupingStrategy
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator
import prefs.BooleanPreference
import prefs.IntPreference
import app.prefs.NextCodePlacementOption
import app.prefs.NpPreferences
import app.prefs.PreferenceFlowCollector
import mitalin.MitaLinRunner

class CodesSectionViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val navigator: Navigator,
  private val preferences: NpPreferences,
  private val mitaLinRunner: MitaLinRunner,
) : ViewModel() {

  /**
   * Defaults apply until a preference is stored: reveal off, timeout 0, next code shown, placement
   * in place of the account name, grouping DEFAULT. The dialog state comes from SavedStateHandle,
   * so an open dialog survives process recreation. WhileSubscribed(5000) keeps the upstream flows
   * alive for 5 s after the last collector leaves, so a rotation does not restart them.
   * CodesSectionUiState() is shown until the first combined value arrives.
   */
  val state: StateFlow<CodesSectionUiState> =
    combineSixFlows(
        flow(
          PreferenceFlowCollector(
            BooleanPreference("tapToRevealEnabled", false),
            preferences,
            "tapToRevealEnabled",
            null
          )
        ),
        flow(PreferenceFlowCollector(IntPreference(0), preferences, "tapToRevealTimeout", null)),
        flow(
          PreferenceFlowCollector(
            BooleanPreference("showNextCodeEnabled", true),
            preferences,
            "showNextCodeEnabled",
            null
          )
        ),
        preferences.getEnumPreferenceFlow(
          "showNextCodePlacement",
          NextCodePlacementOption::class,
          NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME
        ),
        preferences.getEnumPreferenceFlow(
          "selectedCodeDigitGroup",
          CodeGroupingStrategy::class,
          CodeGroupingStrategy.DEFAULT
        ),
        savedStateHandle.getStateFlow<DialogState?>("key_dialog_state", null),
      ) {
        // The lambda parameters must follow the order of the six flows above. Swapping two flows
        // of the same type would still compile and would silently mix up the values.
        tapToRevealEnabled: Boolean,
        tapToRevealTimeout: Int,
        showNextCodeEnabled: Boolean,
        showNextCodePlacement: NextCodePlacementOption,
        codeGroupingStrategy: CodeGroupingStrategy,
        dialogState: DialogState? ->
        CodesSectionUiState(
          tapToRevealEnabled,
          tapToRevealTimeout,
          showNextCodeEnabled,
          showNextCodePlacement,
          codeGroupingStrategy,
          dialogState,
        )
      }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CodesSectionUiState())
}
