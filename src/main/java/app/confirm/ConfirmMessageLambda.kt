package app.confirm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A dialog's message text; the account dialogs pass kind 1. */
class ConfirmMessageLambda(val kind: Int, val message: String) {
    @Composable
    fun Content() {
        Text(message)
    }
}
