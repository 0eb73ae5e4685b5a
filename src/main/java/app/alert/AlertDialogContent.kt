/*
 * Holds three click callbacks and, when Content runs, draws one CustomButton for each, in fixed
 * order: replace, add as new, then cancel.
 */
package app.alert

import androidx.compose.runtime.Composable
import app.ui.buttons.CustomButton

class AlertDialogContent(
  val onReplaceClicked: () -> Unit,
  val onAddAsNewClicked: () -> Unit,
  val onCancelClicked: () -> Unit
) {
  @Composable
  fun Content() {
    CustomButton(
      onReplaceClicked,
      content = AlertButtons.primaryButton
    )
    CustomButton(
      onAddAsNewClicked,
      content = AlertButtons.secondaryButton
    )
    CustomButton(
      onCancelClicked,
      content = AlertButtons.tertiaryButton
    )
  }
}
