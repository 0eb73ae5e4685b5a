/*
 * Connects the fragment to the stateless codes screen. It collects the view model's state in a
 * lifecycle-aware way, so collection stops while the lifecycle is below STARTED. Each value goes
 * to the screen together with the handlers. Most handlers call the view model. The timeout choice
 * calls the fragment instead, which stores the value and closes the dialog.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun CodesSectionContent(fragment: CodesSectionFragment) {
  // The result is a State, and reading its value when calling the screen makes this composable
  // recompose on every new value.
  val state = fragment.viewModel.state.collectAsStateWithLifecycle()

  // Each handler is a bound reference, kept across recompositions while its receiver is unchanged
  val viewModel = fragment.viewModel
  val onTapToReveal = remember(viewModel) { viewModel::setTapToReveal }
  val onShowNextCode = remember(viewModel) { viewModel::setShowNextCode }
  // This is keyed on the fragment rather than the view model, because the fragment is the receiver
  // of this reference.
  val onTapToRevealTimeout = remember(fragment) { fragment::setTapToRevealTimeout }
  val onDismissTimeoutDialog = remember(viewModel) { viewModel::dismissTapToRevealTimeoutDialog }
  val onRevealForLongTime = remember(viewModel) { viewModel::showTapToRevealTimeoutDialog }
  val onNextCodePlacement = remember(viewModel) { viewModel::navigateToNextCodePlacementDialog }
  val onGroupingStrategy = remember(viewModel) { viewModel::navigateToCodeGroupingSelectorDialog }
  val onNavigateBack = remember(viewModel) { viewModel::navigateBack }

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
