package pairing.backup

/**
 * A null dialogState, also the default, means no dialog is shown.
 */
data class QrBackupImportState(val dialogState: DialogState? = null)
