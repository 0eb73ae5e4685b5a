/*
 * Shows a stop-import confirmation that can be closed only through its buttons, because back
 * press, outside click and the dismiss request all do nothing. The buttons come from
 * ActionButtonsLambda with selector 0, with "don't stop" as the primary callback and "stop
 * importing" as the secondary one.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.LpaAlertDialog

@Composable
fun StopImportDialog(
    onStopImportingClicked: () -> Unit,
    onDontStopClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LpaAlertDialog(
        onDismissRequest = remember { {} },
        buttons = {
            ActionButtonsLambda(onDontStopClicked, onStopImportingClicked, 0)(this)
        },
        modifier = modifier,
        primaryButtonContent = AlertButtonComposables.retryButton,
        secondaryButtonContent = AlertButtonComposables.cancelButton,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
