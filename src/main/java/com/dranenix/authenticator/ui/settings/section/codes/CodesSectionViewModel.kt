package com.dranenix.authenticator.ui.settings.section.codes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.netutil.MiscHelpers.Companion.combineSixFlows
import com.dranenix.authenticator.R
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy
import flows.toFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator
import prefs.PreferenceKey
import app.prefs.NextCodePlacementOption
import app.prefs.NpPreferences
import app.prefs.PreferenceFlowCollector
import mitalin.MitaLinRunner

class CodesSectionViewModel(
  val savedStateHandle: SavedStateHandle,
  val navigator: Navigator,
  val preferences: NpPreferences,
  private val mitaLinRunner: MitaLinRunner,
) : ViewModel() {

  /**
   * Defaults apply until a preference is stored: reveal off, timeout 30 s (as Home reveals), next
   * code shown, placement in place of the account name, grouping DEFAULT. The dialog state comes
   * from SavedStateHandle, so an open dialog survives process recreation. WhileSubscribed(5000)
   * keeps the upstream flows alive for 5 s after the last collector leaves, so a rotation does not
   * restart them. CodesSectionUiState() is shown until the first combined value arrives.
   */
  val state: StateFlow<CodesSectionUiState> =
    combineSixFlows(
        toFlow(
          PreferenceFlowCollector(
            PreferenceKey("tapToRevealEnabled", false),
            preferences,
            "tapToRevealEnabled",
            null
          )
        ),
        toFlow(PreferenceFlowCollector(PreferenceKey("tapToRevealTimeout", 30), preferences, "tapToRevealTimeout", null)),
        toFlow(
          PreferenceFlowCollector(
            PreferenceKey("showNextCodeEnabled", true),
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
        // The lambda parameters follow the order of the six flows above.
        tapToRevealEnabled,
        tapToRevealTimeout,
        showNextCodeEnabled,
        showNextCodePlacement,
        codeGroupingStrategy,
        dialogState ->
        CodesSectionUiState(
          tapToRevealEnabled as Boolean,
          tapToRevealTimeout as Int,
          showNextCodeEnabled as Boolean,
          showNextCodePlacement as NextCodePlacementOption,
          codeGroupingStrategy as CodeGroupingStrategy,
          dialogState as DialogState?,
        )
      }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CodesSectionUiState())

  fun setTapToReveal(enabled: Boolean) {
    preferences.putBoolean("tapToRevealEnabled", enabled)
    // The checkup is run again only after the preference is written, so it sees the new value.
    mitaLinRunner.runCheckup()
  }

  fun setShowNextCode(enabled: Boolean) {
    preferences.putBoolean("showNextCodeEnabled", enabled)
  }

  fun showTapToRevealTimeoutDialog() {
    // 30 is used until a timeout has been stored.
    val currentTimeout = preferences.sharedPreferences.getInt("tapToRevealTimeout", 30)
    savedStateHandle["key_dialog_state"] = DialogState.TimeoutSelector(currentTimeout)
  }

  fun dismissTapToRevealTimeoutDialog() {
    savedStateHandle["key_dialog_state"] = null
  }

  fun navigateToNextCodePlacementDialog() {
    navigator.navigateTo(ActionOnlyNavDirections(R.id.actionToNextCodeSelector))
  }

  fun navigateToCodeGroupingSelectorDialog() {
    navigator.navigateTo(ActionOnlyNavDirections(R.id.actionToCodesSelector))
  }

  fun navigateBack() {
    navigator.navigateBack()
  }
}
