/*
 * Draws the two action buttons used by the suggestion screen: a filled button that runs
 * positiveAction, then an outlined cancel button that runs negativeAction. The caller must supply
 * a ButtonsScope receiver.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonsScope
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import com.dranenix.authenticator.R

@Composable
fun ButtonsScope.ActionableScreenContent(
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // The positive_action tag is the same one ReviewScreen and SendReviewScreen give their filled
    // button.
    FilledButton(
        onClick = positiveAction, text = stringResource(
            R.string.stepped_password_deletion_dialog_negative
        ), testTag = "positive_action"
    )

    // The negative_action tag is likewise shared with the outlined button on those screens.
    OutlinedButton(
        onClick = negativeAction,
        text = stringResource(R.string.cancel),
        testTag = "negative_action"
    )
}
