/*
 * Shows a dialog for editing a TotpRenameState's two text fields. The dialog reads that state
 * through AccountFormContent. RenameDialog builds a save callback that packs the original values
 * and the currently entered ones into a TotpRenameDialogSaveable. It then hosts the form in a
 * SectionHeader inside a Dialog. showRenameDialog narrows that callback to just the entered issuer
 * and account name.
 */
package app.pairing.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.pairing.lambda.TotpRenameState.TotpRenameDialogSaveable
import app.ui.layout.SectionHeader
import ui.shapes.LocalShapeCache
import com.dranenix.authenticator.R

/**
 * Dialog for editing the issuer and account name of a TOTP account.
 */
@Composable
fun RenameDialog(
    state: TotpRenameState,
    onSaveClicked: (TotpRenameState, TotpRenameDialogSaveable) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.edit_items)
) {
    // The fields are read when the lambda runs, not at composition, so Save always sends the
    // latest text. Keying remember on state and onSaveClicked rebuilds the lambda only when one of
    // them changes.
    val onPrimaryClick = remember(state, onSaveClicked) {
        {
            onSaveClicked(
                state,
                TotpRenameDialogSaveable(
                    originalIssuer = state.originalIssuer,
                    originalAccountName = state.originalAccountName,
                    enteredIssuer = state.issuerField.value,
                    enteredAccountName = state.accountNameField.value
                )
            )
        }
    }

    // Back press dismisses the dialog, but a tap outside does not. The secondary action also calls
    // onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        // The caller's modifier styles this header, not the Dialog window.
        SectionHeader(
            modifier = modifier,
            shape = LocalShapeCache.current.small
        ) {
            // AccountFormContent returns a composable function, which the trailing parentheses
            // invoke right away.
            AccountFormContent(
                title = title,
                state = state,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onDismiss
            )()
        }
    }
}

/** The rename dialog as the pairing dialogs call it: Save hands on the entered issuer and account name. */
@Composable
fun showRenameDialog(
    dialogState: TotpRenameState,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit,
    titleText: String,
) = RenameDialog(
    state = dialogState,
    onSaveClicked = { _, saveable -> onConfirm(saveable.enteredIssuer, saveable.enteredAccountName) },
    onDismiss = onDismiss,
    title = titleText,
)
