package app.alert

import androidx.compose.runtime.Composable
import pairing.account.PairingDialogState
import alnomex.AccountPairingScreen
import resources.stringResource
import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.AlertDialogs.AlertDialog

/**
 * Shows at most one dialog, chosen by the current pairing state.
 */
@Composable
fun renderPairingState(pairingActions: DialogCallbacks, state: PairingDialogState?) {
    when (state) {
        is PairingDialogState.Loading -> {
            AccountPairingScreen()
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

        // With no state, nothing is composed, so clearing the state removes any open dialog.
        null -> {}
    }
}

@Composable
private fun accountText(issuer: String, accountName: String) =
    stringResource(R.string.pairing_issuer) + ": " + issuer + "\n" +
        stringResource(R.string.pairing_account_name) + ": " + accountName
