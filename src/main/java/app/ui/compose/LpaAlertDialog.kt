package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.buttons.LpaAlertDialogButton
import com.dranenix.authenticator.R
import ui.shapes.LocalAppShapes

// The dialogs call AlertDialogs' two forms (text buttons, or the caller's own buttons) as
// LpaAlertDialog, AppAlertDialog and AlertDialog, each naming the slots its own way. Where a call
// matches AlertDialogs.AlertDialog as it stands, its file imports it under the name it calls.

/** AlertDialogs.AlertDialog: a primary and an optional secondary text button. */
@Composable
fun LpaAlertDialog(
    onDismissRequest: () -> Unit,
    primaryButtonText: String,
    onPrimaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryButtonText: String? = null,
    onSecondaryButtonClicked: () -> Unit = {},
    title: (@Composable () -> Unit)? = null,
    body: (@Composable () -> Unit)?,
    styleConfig: DialogProperties = DialogProperties(),
) = AlertDialogs.AlertDialog(
    onDismissRequest, primaryButtonText, onPrimaryButtonClicked, modifier, secondaryButtonText, onSecondaryButtonClicked,
    title = title, text = body, properties = styleConfig,
)

/**
 * AlertDialogs.AlertDialogSlots: the caller's buttons, stacked at the end. The title slot is also
 * named primaryButtonContent, the text slot body or secondaryButtonContent, the properties
 * styleConfig.
 */
@Composable
fun LpaAlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape = LocalAppShapes.current.small,
    properties: DialogProperties = DialogProperties(),
    body: (@Composable () -> Unit)? = null,
    primaryButtonContent: (@Composable () -> Unit)? = null,
    secondaryButtonContent: (@Composable () -> Unit)? = null,
    styleConfig: DialogProperties? = null,
) = AlertDialogs.AlertDialogSlots(
    onDismissRequest, buttons, modifier, title ?: primaryButtonContent, text ?: body ?: secondaryButtonContent,
    shape = shape, properties = styleConfig ?: properties,
)

/** A message with one button, labelled by the caller. */
@Composable
fun LpaAlertDialog(
    onDismissRequest: () -> Unit,
    message: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    confirmLabel: @Composable RowScope.() -> Unit,
) = AlertDialogs.AlertDialogSlots(
    onDismissRequest,
    { LpaAlertDialogButton(onClick = onConfirm, testTag = "alert_dialog_confirm_action", content = confirmLabel) },
    modifier,
    title = null,
    text = { Text(message) },
)

/** AlertDialogs.AlertDialog with a plain title and a two-part text; onCancel is the unlabelled dismiss button's. */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier,
    confirmText: String,
    content: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) = AlertDialogs.AlertDialog(
    onDismissRequest, confirmText, onConfirm, modifier, null, onCancel, title = { Text(title) }, text = twoParts(content, extraContent),
    properties = properties,
)

/** A Got it dialog: a title, the icon before it, and a text in two parts. */
@Composable
private fun GotItDialog(
    onDismissRequest: () -> Unit,
    title: String,
    onGotIt: () -> Unit,
    modifier: Modifier,
    first: (@Composable () -> Unit)?,
    second: (@Composable () -> Unit)?,
    icon: Painter? = null,
) = AlertDialogs.AlertDialog(
    onDismissRequest, stringResource(R.string.got_it), onGotIt, modifier, text = twoParts(first, second), title = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (icon != null) Icon(icon, contentDescription = null)
            Text(title)
        }
    },
)

private fun twoParts(first: (@Composable () -> Unit)?, second: (@Composable () -> Unit)?): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        first?.invoke()
        second?.invoke()
    }
}

/** The Got it dialog; the two contents are its text. */
@Composable
fun AlertDialog(
    title: String,
    onDismissRequest: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    primaryButtonContent: (@Composable () -> Unit)?,
    secondaryButtonContent: (@Composable () -> Unit)?,
) = GotItDialog(onDismissRequest, title, onPrimaryButtonClick, modifier, primaryButtonContent, secondaryButtonContent)

/** AlertDialogs.AlertDialog with the buttons named confirm and cancel and their clicks. */
@Composable
fun AlertDialog(
    confirmText: String,
    cancelText: String,
    shape: Shape,
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) = AlertDialogs.AlertDialog(
    onDismissRequest, confirmText, onConfirmClicked, modifier, cancelText, onCancelClicked, title = title, text = text, shape = shape,
)

/**
 * AlertDialogs.AlertDialog in the form a prompt calls it: its confirm and dismiss buttons, title
 * and text, and whether a tap outside or Back dismisses it ([onDismissRequest]).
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
    onDismissRequest, confirmText, onConfirm, modifier, dismissText, onDismiss, title = titleContent, text = textContent,
    properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside),
)

/** The Got it dialog; message and content are its text. */
@Composable
fun AlertDialogs.AlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    onDismiss: () -> Unit,
    message: (@Composable () -> Unit)?,
    content: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) = GotItDialog(onDismissRequest, title, onDismiss, modifier, message, content)

/** The Got it dialog with its icon; the two contents are its text. */
@Composable
fun AlertDialogs.AlertDialog(
    onDismissRequested: () -> Unit,
    title: String,
    onPositiveOptionClicked: () -> Unit,
    modifier: Modifier = Modifier,
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
    positiveOption: Painter,
) = GotItDialog(onDismissRequested, title, onPositiveOptionClicked, modifier, firstContent, secondContent, positiveOption)

/** AlertDialogs.AlertDialog with the buttons named confirm and cancel. */
@Composable
fun AlertDialogs.AlertDialog(
    onDismissRequest: () -> Unit,
    confirmText: String,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
    cancelText: String? = null,
    onCancel: () -> Unit = {},
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)?,
    properties: DialogProperties = DialogProperties(),
) = AlertDialog(onDismissRequest, confirmText, onConfirmClick, modifier, cancelText, onCancel, title = title, text = text, properties = properties)

/** AlertDialogs.AlertDialog with the buttons named primary and secondary; textStyle is its properties. */
@JvmName("AlertDialogPrimarySecondary")
@Composable
fun AlertDialogs.AlertDialog(
    onDismissRequest: () -> Unit,
    primaryLabel: String,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryLabel: String? = null,
    onSecondary: () -> Unit = {},
    title: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)?,
    textStyle: DialogProperties? = null,
) = AlertDialog(
    onDismissRequest, primaryLabel, onPrimary, modifier, secondaryLabel, onSecondary, title = title, text = bodyContent,
    properties = textStyle ?: DialogProperties(),
)
