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
}
