/*
 * Holds two click callbacks and an integer selector, and when invoked as a composable emits a pair
 * of buttons whose style, labels and test tags depend on that selector. In every branch the
 * primary callback goes to the first button emitted and the secondary callback to the second.
 * Callers invoke it inside a dialog's buttons slot and pass the slot's receiver as scope, as
 * StopImportDialog does with selector 0.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.appendSuffix as actionableTestTag
import app.ui.buttons.ActionableContentScope
import app.ui.buttons.CustomButton
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.buttons.TextButton
import com.dranenix.authenticator.R

// Button content shared by several screens; rev selects which pair of buttons is shown.
class ActionButtonsLambda(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val rev : Int,
) {
    /**
     * scope is typed Any and is cast only when rev is not 0, so a receiver that is not an
     * ActionableContentScope throws ClassCastException in those branches.
     */
    @Composable
    operator fun invoke (scope: Any)
    {
        when (rev) {
            // Branch 0 never reads scope, so any receiver works here.
            0 -> {
                CustomButton(
                    onClick = onPrimaryClick,
                    tag = "alert_dialog_dismiss_action",
                    content = AlertButtonComposables.confirmButton
                )
                CustomButton(
                    onClick = onSecondaryClick,
                    tag = "alert_dialog_confirm_action",
                    content = AlertButtonComposables.dismissButton
                )
            }
            1 -> {
                // In this pair the test tags come from actionableTestTag with a shared first
                // argument and a differing second one, so the two tags stay distinct.
                with(scope as ActionableContentScope) {
                    FilledButton(
                        text = stringResource (id = R.string.strong_biometrics_promotion_sensor_detected_positive_action),
                        onClick = {
                            onPrimaryClick.invoke()
                        },
                        testTag = actionableTestTag("strong_biometrics_promotion", "positive_action")
                    )
                    TextButton(
                        text = stringResource (id = R.string.cancel),
                        onClick = {
                            onSecondaryClick.invoke()
                        },
                        testTag = actionableTestTag("strong_biometrics_promotion", "negative_action")
                    )
                }
            }
            else -> {
               // Every rev other than 0 and 1, negatives included, lands here, and these tags are
               // fixed literals.
               with(scope as ActionableContentScope) {
                   FilledButton(
                       text = stringResource(id = R.string.login_to_lastpass),
                       onClick = {
                           onPrimaryClick.invoke()
                       },
                       testTag = "login_to_lastpass_action"
                   )
                   OutlinedButton(
                       text = stringResource(id = R.string.create_an_account),
                       onClick = {
                           onSecondaryClick.invoke()
                       },
                       testTag = "create_an_account_action"
                   )
               }
           }
       }
    }
}
