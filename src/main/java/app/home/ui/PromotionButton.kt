package app.home.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.buttons.LpaAlertDialogButton

/** One button of the promotion banner's row, found by its test tag. */
@Composable
fun ActionDialog(onClick: () -> Unit, text: String, testTag: String) {
    LpaAlertDialogButton(onClick = onClick, testTag = testTag) { Text(text) }
}
