package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * The app's alert dialog ([AlertDialogs.AlertDialog]) in the form a prompt calls it: confirm and
 * dismiss buttons with their labels, title and text slots, and whether a tap outside or Back
 * dismisses it ([onDismissRequest]).
 */
@Composable
fun AlertDialog(
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    titleContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean,
) = AlertDialogs.AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButtonText = confirmText,
    onConfirmButtonClick = onConfirm,
    modifier = modifier,
    dismissButtonText = dismissText,
    onDismissButtonClick = onDismiss,
    title = titleContent,
    text = textContent,
    properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside),
)
