package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R
import pairing.account.PairingDialogState

/**
 * Shows at most one dialog, chosen by the current pairing state.
 */
@Composable
fun renderPairingState(pairingActions: DialogCallbacks, state: PairingDialogState?) {
    when (state) {
        is PairingDialogState.Loading -> {
            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        }

        is PairingDialogState.AccountAlreadyExists -> {
            AlertDialog(
                onDismissRequest = pairingActions::dismissAccountAlreadyExistsDialog,
                confirmButtonText = stringResource(R.string.pairing_replace_account),
                onConfirmButtonClick = pairingActions::onReplaceTotpAccount,
                modifier = Modifier.testTag("account_already_exists_dialog"),
                dismissButtonText = stringResource(R.string.pairing_add_as_new),
                onDismissButtonClick = pairingActions::showAddAsNewDialog,
                title = { Text(stringResource(R.string.pairing_account_already_exists)) },
                text = { Text(accountText(state.existingDisplayedIssuer, state.existingDisplayedAccountName)) },
            )
        }

        is PairingDialogState.AddAsNew -> {
            // The rename fields start from the original names and keep the user's edits.
            val issuer = rememberSaveable(state.originalIssuer) { mutableStateOf(state.originalIssuer) }
            val accountName = rememberSaveable(state.originalAccountName) { mutableStateOf(state.originalAccountName) }
            AlertDialog(
                onDismissRequest = pairingActions::dismissAddAsNewDialog,
                confirmButtonText = stringResource(R.string.pairing_add_as_new),
                onConfirmButtonClick = { pairingActions.onAddTotpAccountAsNew(issuer.value, accountName.value) },
                modifier = Modifier,
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = pairingActions::dismissAddAsNewDialog,
                title = { Text(stringResource(R.string.pairing_add_as_new)) },
                text = {
                    Column {
                        TextField(issuer.value, { issuer.value = it }, label = { Text(stringResource(R.string.pairing_issuer)) })
                        TextField(accountName.value, { accountName.value = it }, label = { Text(stringResource(R.string.pairing_account_name)) })
                    }
                },
            )
        }

        is PairingDialogState.AccountAdditionFailed -> {
            AlertDialog(
                onDismissRequest = pairingActions::dismissAccountAdditionFailedDialog,
                confirmButtonText = stringResource(R.string.pairing_report_problem),
                onConfirmButtonClick = pairingActions::onReportProblem,
                modifier = Modifier.testTag("account_addition_failed_dialog"),
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = pairingActions::dismissAccountAdditionFailedDialog,
                title = { Text(stringResource(state.info.titleRes)) },
                text = { Text(stringResource(state.info.subtitleRes)) },
            )
        }

        is PairingDialogState.Confirmation -> {
            AlertDialog(
                onDismissRequest = pairingActions::dismissConfirmationDialog,
                confirmButtonText = stringResource(R.string.pairing_add_account),
                onConfirmButtonClick = pairingActions::onAddTotpAccountFromConfirmation,
                modifier = Modifier.testTag("add_account_confirmation_dialog"),
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = pairingActions::dismissConfirmationDialog,
                title = { Text(stringResource(R.string.pairing_add_account)) },
                text = { Text(accountText(state.issuer, state.accountName)) },
            )
        }

        is PairingDialogState.WrongAuthenticatorUsed -> {
            AlertDialog(
                onDismissRequest = pairingActions::dismissWrongAuthenticatorUsedDialog,
                confirmButtonText = stringResource(R.string.ok),
                onConfirmButtonClick = pairingActions::dismissWrongAuthenticatorUsedDialog,
                modifier = Modifier,
                text = { Text(stringResource(R.string.pairing_wrong_authenticator)) },
            )
        }

        // With no state, nothing is composed, so clearing the state removes any open dialog.
        null -> {}
    }
}

@Composable
private fun accountText(issuer: String, accountName: String) =
    stringResource(R.string.pairing_issuer) + ": " + issuer + "\n" +
        stringResource(R.string.pairing_account_name) + ": " + accountName
