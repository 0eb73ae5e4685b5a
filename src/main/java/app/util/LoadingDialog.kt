/*
 * Shows a blocking dialog that puts a spinner and the caller's message in one row, on the app's
 * primary surface colour.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.colors.LocalAppColors

/** A modal progress dialog with [content] (its message) beside the spinner; it cannot be dismissed. */
@Composable
fun LoadingDialog(content: @Composable () -> Unit) {
    // The onDismissRequest callback is empty and both dismiss flags are off, so back presses and
    // outside taps do nothing. The dialog goes away only when the caller stops composing it.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // The background comes before the padding, so the 24 dp padding sits inside the coloured
        // area. The loading_dialog tag covers the whole row.
        Row(
            modifier = Modifier.background(LocalAppColors.current.surface.primary).padding(24.dp).testTag("loading_dialog"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner is emitted first, so it sits at the row's start.
            CircularProgressIndicator()
            // The message follows the spinner, 16 dp after it and centred vertically with it.
            content()
        }
    }
}
