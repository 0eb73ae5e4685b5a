package actions

/**
 * Receiver type for ActionInvoker kind 0, which calls onRetry.
 */
interface ActionCallbacks {

    fun onDismiss()
    fun onClose()

    fun onConfirm()
    fun onRetry()
    fun onInput(value: String)
    fun onBack()

    // The same callbacks under the names the file import's dialogs give them.
    fun onPasswordEntered(password: String) = onInput(password)
    fun onRetryPassword() = onConfirm()
    fun dismissEnterPasswordDialog() = onDismiss()
    fun dismissBackupIsEmptyDialog() = onClose()
    fun dismissOnlyUnsupportedAccountsInBackupErrorDialog() = onBack()
    fun dismissImportErrorDialog() = onRetry()
}
