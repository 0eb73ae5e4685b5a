/*
 * Wraps the Material AlertDialog with app theme defaults, so shape, container color and content
 * color come from the app's composition locals unless the caller passes them. Both entry points
 * restyle the optional title and text slots by wrapping each lambda in ProvideTextStyle. The title
 * gets the small heading style and the text gets the regular body style, both tinted with the
 * primary typography color. AlertDialog builds a confirm button and an optional dismiss button
 * from label strings. AlertDialogSlots instead lets the caller supply the whole button area as an
 * end-aligned column. A null slot stays null, so Material leaves that region out rather than
 * drawing it empty.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.buttons.LpaAlertDialogButton
import app.ui.theme.color.LocalAppColors
import app.ui.theme.shape.LocalAppShapes
import app.ui.theme.typography.LocalAppTypography

object AlertDialogs {

    /**
     * The confirm button is always shown. The dismiss button appears only when dismissButtonText
     * is non-null; otherwise onDismissButtonClick and dismissEnabled have no effect. Both labels
     * are upper-cased, so "Cancel" renders as "CANCEL". modifier and text have no defaults and
     * must be passed, though text may be null.
     */
    @Composable
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        confirmButtonText: String,
        onConfirmButtonClick: () -> Unit,
        modifier: Modifier,
        dismissButtonText: String? = null,
        onDismissButtonClick: () -> Unit = {},
        confirmEnabled: Boolean = true,
        dismissEnabled: Boolean = true,
        title: (@Composable () -> Unit)? = null,
        text: (@Composable () -> Unit)?,
        shape: Shape = LocalAppShapes.current.small,
        containerColor: Color = LocalAppColors.current.surface.primary,
        contentColor: Color = LocalAppColors.current.typography.primary,
        properties: DialogProperties = DialogProperties(),
    ) {

        // Doing the wrapping inside let keeps the result null when no title is given. The inner
        // lambda reads the theme locals only when the dialog composes it.
        val titleContent: (@Composable () -> Unit)? = title?.let {
            {
                ProvideTextStyle(
                    LocalAppTypography.current.heading.small.copy(
                        color = LocalAppColors.current.typography.primary,
                    ),
                    it,
                )
            }
        }

        val textContent: (@Composable () -> Unit)? = text?.let {
            {
                ProvideTextStyle(
                    LocalAppTypography.current.body.regular.copy(
                        color = LocalAppColors.current.typography.primary,
                    ),
                    it,
                )
            }
        }

        // Built only for a non-null label. The fixed test tags give UI tests separate handles for
        // the dismiss and confirm buttons.
        val dismissButtonContent: (@Composable () -> Unit)? = dismissButtonText?.let {
            {
                LpaAlertDialogButton(
                    onClick = onDismissButtonClick,
                    enabled = dismissEnabled,
                    testTag = "alert_dialog_dismiss_action"
                ) {
                    Text(dismissButtonText.uppercase())
                }
            }
        }

        // Material positions the confirm and dismiss buttons itself. The caller's containerColor
        // is passed on as Material's backgroundColor.
        MaterialAlertDialog(
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            confirmButton = {
                LpaAlertDialogButton(
                    onClick = onConfirmButtonClick,
                    enabled = confirmEnabled,
                    testTag = "alert_dialog_confirm_action",
                ) {
                    Text(confirmButtonText.uppercase())
                }
            },
            dismissButton = dismissButtonContent,
            title = titleContent,
            text = textContent,
            shape = shape,
            backgroundColor = containerColor,
            contentColor = contentColor,
            properties = properties,
        )
    }

    /**
     * Use this variant for custom actions. content runs in a ColumnScope, so its children can use
     * column modifiers such as align. Unlike AlertDialog, title and text have no defaults and no
     * buttons are provided, so any action must come from content.
     */
    @Composable
    fun AlertDialogSlots(
        onDismissRequest: () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
        modifier: Modifier,
        title: (@Composable () -> Unit)?,
        text: (@Composable () -> Unit)?,
        shape: Shape = LocalAppShapes.current.small,
        containerColor: Color = LocalAppColors.current.surface.primary,
        contentColor: Color = LocalAppColors.current.typography.primary,
        properties: DialogProperties = DialogProperties(),
    ) {

        // This is the same text-style wrapping as in AlertDialog. Change both together so the two
        // dialogs keep matching typography.
        val titleContent: (@Composable () -> Unit)? = title?.let {
            {
                ProvideTextStyle(
                    LocalAppTypography.current.heading.small.copy(
                        color = LocalAppColors.current.typography.primary,
                    ),
                    it,
                )
            }
        }

        val textContent: (@Composable () -> Unit)? = text?.let {
            {
                ProvideTextStyle(
                    LocalAppTypography.current.body.regular.copy(
                        color = LocalAppColors.current.typography.primary,
                    ),
                    it,
                )
            }
        }

        MaterialAlertDialog(
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            title = titleContent,
            text = textContent,
            shape = shape,
            backgroundColor = containerColor,
            contentColor = contentColor,
            properties = properties,
            buttons = {
                // Buttons are stacked and aligned to the end of the dialog.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The 8 dp horizontal padding on a full-width column places end-aligned
                    // buttons 8 dp in from the dialog's end edge.
                    content()
                }
            },
        )
    }
}
