/*
 * Defines the dialog states for pairing an account: loading, confirmation, wrong authenticator,
 * adding as new, duplicate account and failed addition.
 */
package pairing.account

import app.alert.ImportSource

/**
 * Being sealed lets a when over these states be exhaustive without an else branch.
 */
sealed interface PairingDialogState {
    data object Loading : PairingDialogState
    data class Confirmation(
        val issuer: String,
        val accountName: String,
    ) : PairingDialogState

    data object WrongAuthenticatorUsed : PairingDialogState

    data class AddAsNew(
        val originalIssuer: String,
        val originalAccountName: String,
    ) : PairingDialogState

    data class AccountAlreadyExists(
        val existingDisplayedIssuer: String,
        val existingDisplayedAccountName: String,
    ) : PairingDialogState

    data class AccountAdditionFailed(val info: ImportSource) : PairingDialogState
}
