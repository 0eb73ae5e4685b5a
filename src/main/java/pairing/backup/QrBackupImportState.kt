package pairing.backup

/**
 * A null dialogState, also the default, means no dialog is shown.
 */
data class QrBackupImportState(val dialogState: DialogState? = null) {
    /** The dialog, as the scanner reads it. */
    val dialog get() = dialogState
}
