package pairing.account

/**
 * dialogState defaults to null, so a newly built state carries no dialog.
 */
data class AccountPairingState(
    val dialogState: PairingDialogState? = null,
) {
    /** The dialog, as the scanner reads it. */
    val dialog get() = dialogState
}
