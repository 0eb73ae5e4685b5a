package com.dranenix.authenticator.ui.settings.section.codes

import app.ui.actions.CancelAction
import app.ui.actions.DismissAction
import app.ui.actions.ScanClickAction
import app.ui.actions.ShowAction
import app.ui.actions.TapAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import callbacks.ToggleCallbackFunction
import com.dranenix.authenticator.ui.home.HomeCodesCallbackFunction
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryCallbackAdapter

@Composable
internal fun CodesSectionContent(fragment: CodesSectionFragment) {
  // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
  val state = fragment.viewModel.state.collectAsStateWithLifecycle()

  // Each handler is a bound reference, kept across recompositions while its receiver is unchanged
  val tapToRevealModel = fragment.viewModel
  // Each descriptor string must match its method name and JVM parameter types: (Z) is a Boolean,
  // (I) an Int, and () takes no arguments.
  val onTapToReveal = remember(tapToRevealModel) {
    HomeCodesCallbackFunction(
      1,
      tapToRevealModel,
      CodesSectionViewModel::class.java,
      "setTapToReveal",
      "setTapToReveal(Z)V",
      0,
      2
    )
  }
  val showNextCodeModel = fragment.viewModel
  val onShowNextCode = remember(showNextCodeModel) {
    ToggleCallbackFunction(
      1,
      showNextCodeModel,
      CodesSectionViewModel::class.java,
      "setShowNextCode",
      "setShowNextCode(Z)V",
      0,
      4
    )
  }
  // This is keyed on the fragment, not the view model, because the bound receiver is the fragment.
  // It is rebuilt only if a different fragment instance arrives.
  val onTapToRevealTimeout = remember(fragment) {
    ManualEntryCallbackAdapter(
      1,
      fragment,
      CodesSectionFragment::class.java,
      "setTapToRevealTimeout",
      "setTapToRevealTimeout(I)V",
      0,
      1
    )
  }
  val dismissModel = fragment.viewModel
  val onDismissTimeoutDialog = remember(dismissModel) {
    ScanClickAction(
      0,
      dismissModel,
      CodesSectionViewModel::class.java,
      "dismissTapToRevealTimeoutDialog",
      "dismissTapToRevealTimeoutDialog()V",
      0,
      10
    )
  }
  val showDialogModel = fragment.viewModel
  val onRevealForLongTime = remember(showDialogModel) {
    DismissAction(
      0,
      showDialogModel,
      CodesSectionViewModel::class.java,
      "showTapToRevealTimeoutDialog",
      "showTapToRevealTimeoutDialog()V",
      0,
      8
    )
  }
  val placementModel = fragment.viewModel
  val onNextCodePlacement = remember(placementModel) {
    ShowAction(
      0,
      placementModel,
      CodesSectionViewModel::class.java,
      "navigateToNextCodePlacementDialog",
      "navigateToNextCodePlacementDialog()V",
      0,
      9
    )
  }
  val groupingModel = fragment.viewModel
  val onGroupingStrategy = remember(groupingModel) {
    CancelAction(
      0,
      groupingModel,
      CodesSectionViewModel::class.java,
      "navigateToCodeGroupingSelectorDialog",
      "navigateToCodeGroupingSelectorDialog()V",
      0,
      4
    )
  }
  val navigateBackModel = fragment.viewModel
  val onNavigateBack = remember(navigateBackModel) {
    TapAction(
      0,
      navigateBackModel,
      CodesSectionViewModel::class.java,
      "navigateBack",
      "navigateBack()V",
      0,
      7
    )
  }

  // Reading state.value here makes this scope recompose on every new UI state.
  CodesSectionScreen(
    state = state.value,
    modifier = Modifier.fillMaxSize(),
    onTapToReveal = onTapToReveal,
    onShowNextCode = onShowNextCode,
    onTapToRevealTimeout = onTapToRevealTimeout,
    onDismissTimeoutDialog = onDismissTimeoutDialog,
    onRevealForLongTime = onRevealForLongTime,
    onNextCodePlacement = onNextCodePlacement,
    onGroupingStrategy = onGroupingStrategy,
    onNavigateBack = onNavigateBack
  )
}
