/*
 * Draws the codes settings page as a scaffold with a title, a back action and the options content.
 * When the state holds a timeout selector, it adds the timeout dialog on top. The screen keeps no
 * state of its own: every change goes out through the callbacks, and each callback does nothing by
 * default.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dialogs.TimeoutDialog
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.settings.options.SettingsOptionsScaffold
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.strategyTitle

@Composable
fun CodesSectionScreen(
  state: CodesSectionUiState,
  modifier: Modifier = Modifier,
  onTapToReveal: (Boolean) -> Unit = {},
  onShowNextCode: (Boolean) -> Unit = {},
  onTapToRevealTimeout: (Int) -> Unit = {},
  onDismissTimeoutDialog: () -> Unit = {},
  onRevealForLongTime: () -> Unit = {},
  onNextCodePlacement: () -> Unit = {},
  onGroupingStrategy: () -> Unit = {},
  onNavigateBack: () -> Unit = {}
) {
  val codeGroupingLabel = strategyTitle(state.codeGroupingStrategy)
  // The keys are only the inputs the content uses, and any new state value rebuilds it. The
  // timeout, dismiss and back handlers are not keys because they are wired outside the content.
  val content = remember(
    onTapToReveal,
    state,
    onRevealForLongTime,
    onShowNextCode,
    onNextCodePlacement,
    codeGroupingLabel,
    onGroupingStrategy
  ) {
    CodesSectionContent(
      state,
      onTapToReveal,
      onRevealForLongTime,
      onShowNextCode,
      onNextCodePlacement,
      codeGroupingLabel,
      onGroupingStrategy
    )
  }
  SettingsOptionsScaffold(
    title = { Text(stringResource(R.string.settings_section_codes)) },
    goBack = onNavigateBack,
    modifier = modifier,
    content = content
  )
  // Copying the property into a local value lets the is-check smart-cast it, so initialTimeout can
  // be read.
  val dialogState = state.dialogState
  if (dialogState is DialogState.TimeoutSelector) {
    // The dialog opens at the timeout that was stored when it was shown. A choice stores the new
    // value and clears the dialog state, and a dismissal only clears it.
    TimeoutDialog(
      dialogState.initialTimeout,
      onTimeoutSelected = onTapToRevealTimeout,
      onDismissRequest = onDismissTimeoutDialog
    )
  }
}
