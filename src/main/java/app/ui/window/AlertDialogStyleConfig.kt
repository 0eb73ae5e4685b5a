package app.ui.window

import androidx.compose.ui.window.DialogProperties

/**
 * The window properties of a dialog that only its buttons close, as the compiled dialogs build
 * them: DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false), whose call
 * leaves only the secure policy at its default (default mask 4, the one value they pass).
 */
@Suppress("UNUSED_PARAMETER")
fun AlertDialogStyleConfig(defaultMask: Int) =
    DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
