/*
 * Renders the pairing dialog that matches the current PairingDialogState, drawing at most one
 * dialog or loading screen per state. Each button is wired to a method reference on
 * DialogCallbacks, so the callbacks decide what the next state is and this function only redraws
 * from it.
 */
package app.alert

import androidx.compose.runtime.Composable
import pairing.account.PairingDialogState
import alnomex.AccountPairingScreen
import app.pairing.lambda.TotpRenameState
import app.pairing.lambda.showRenameDialog
import resources.stringResource
import androidx.compose.runtime.saveable.rememberSaveable as rememberSaved
import com.dranenix.authenticator.R

@Composable
fun renderPairingState(pairingActions: DialogCallbacks, state: PairingDialogState?) {
    when (state) {
        is PairingDialogState.Loading -> {
            AccountPairingScreen()
        }

        is PairingDialogState.AccountAlreadyExists -> {
            // An existing account clashes with the new one: the user can replace it, add the new
            // one under another name, or back out.
            showReplaceAccountDialog(
                existingDisplayedIssuer = state.existingDisplayedIssuer,
                existingDisplayedAccountName = state.existingDisplayedAccountName,
                onReplace = pairingActions::onReplaceTotpAccount,
                onAddAsNew = pairingActions::showAddAsNewDialog,
                onDismiss = pairingActions::dismissAccountAlreadyExistsDialog,
            )
        }

        is PairingDialogState.AddAsNew -> {
            // Rename text is saved under keys of the original issuer and account name, so edits
            // survive recomposition and saved-state restore through TotpRenameState.Saver, and a
            // different pair of names starts a fresh state. This local val shadows the smart-cast
            // state for the rest of the branch.
            val state = rememberSaved(
                state.originalIssuer,
                state.originalAccountName,
                saver = TotpRenameState.Saver,
            ) { TotpRenameState(state.originalIssuer, state.originalAccountName) }
            showRenameDialog(
                dialogState = state,
                onDismiss = pairingActions::dismissAddAsNewDialog,
                onConfirm = pairingActions::onAddTotpAccountAsNew,
                titleText = stringResource(R.string.alert_dialog_pairing_rename_title),
            )
        }

        is PairingDialogState.AccountAdditionFailed -> {
            showReportProblemDialog(
                accountAdditionFailedInfo = state.info,
                onPrimary = pairingActions::onReportProblem,
                onDismiss = pairingActions::dismissAccountAdditionFailedDialog,
            )
        }

        is PairingDialogState.Confirmation -> {
            showConfirmDialog(
                issuer = state.issuer,
                accountName = state.accountName,
                onPrimary = pairingActions::onAddTotpAccountFromConfirmation,
                onSecondary = pairingActions::dismissConfirmationDialog,
            )
        }

        is PairingDialogState.WrongAuthenticatorUsed -> {
            showNoticeDialog(
                onPrimary = pairingActions::dismissWrongAuthenticatorUsedDialog,
            )
        }

        // With no pending dialog, nothing is drawn.
        null -> {}
    }
}
