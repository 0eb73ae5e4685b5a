/*
 * Adds the strong-biometrics promotion's two actions to the caller's button row, which stacks them
 * in call order 8dp apart: the filled primaryAction button above the cancel text button.
 */
package app.ui.actionable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonRowScope
import app.ui.buttons.FilledButton
import app.ui.buttons.TextButton
import app.util.appendSuffix
import com.dranenix.authenticator.R

/**
 * The strong-biometrics promotion's pair (app.alert.ActionButtonsLambda draws it for rev 1):
 * open the settings, or cancel.
 */
@Composable
fun ButtonRowScope.PrimarySecondaryActions(primaryAction: () -> Unit, secondaryAction: () -> Unit) {
    // Each tag joins the promotion name with its action, and the button uses it whole as the
    // resource name.
    FilledButton(
        onClick = primaryAction,
        text = stringResource(id = R.string.strong_biometrics_promotion_sensor_detected_positive_action),
        testTag = appendSuffix("strong_biometrics_promotion", "positive_action")
    )
    TextButton(
        onClick = secondaryAction,
        text = stringResource(id = R.string.cancel),
        testTag = appendSuffix("strong_biometrics_promotion", "negative_action")
    )
}
