/*
 * Shows a dialog for choosing how long a tapped code stays revealed, from a fixed list of seconds.
 * The picker's state holds the current choice. Only the OK button passes it to onTimeoutSelected,
 * while Cancel and taps outside call onDismissRequest and drop it.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.buttons.LpaAlertDialogButton
import com.dranenix.authenticator.R
import numberpicker.SwipeableNumberPicker
import numberpicker.SwipeableNumberPickerState

/** The reveal times offered, in seconds. */
private val TIMEOUTS = listOf(10, 20, 30, 60)

/** How long a tapped code stays revealed: the number picker on the current time; OK keeps the one picked. */
@Composable
fun TimeoutDialog(
    initialTimeout: Int,
    onTimeoutSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The state is keyed on initialTimeout, so a new starting time builds fresh state, while
    // recompositions keep what the user has picked.
    val state = remember(initialTimeout) { SwipeableNumberPickerState(initialTimeout, TIMEOUTS) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            LpaAlertDialogButton(onClick = { onTimeoutSelected(state.valueState.intValue) }, testTag = "alert_dialog_confirm_action") {
                Text(stringResource(R.string.global_action_ok))
            }
        },
        dismissButton = {
            LpaAlertDialogButton(onClick = onDismissRequest, testTag = "alert_dialog_dismiss_action") {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.settings_reveal_for_this_long)) },
        text = { SwipeableNumberPicker(state) },
    )
}
