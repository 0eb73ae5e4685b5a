/*
 * A callable composable that draws an outlined button with test tag "navigate_back". It runs the
 * given callback on click and shows the shared cancel icon.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import androidx.compose.runtime.Composable
import components.OutlinedButton

class NavigateBackButtonLambda(private val onNavigateBack: () -> Unit) {
  @Composable()
  operator fun invoke() {
    OutlinedButton(onClick = onNavigateBack,
      interactionSource = null, testTag = "navigate_back",
        content = ExportComposables.contentLambda
    )
  }
}
