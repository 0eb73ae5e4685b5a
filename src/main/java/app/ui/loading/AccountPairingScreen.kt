package app.ui.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A wait over the screen: a progress circle that back and outside taps do not close. */
@Composable
fun AccountPairingScreen() {
    Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
}
