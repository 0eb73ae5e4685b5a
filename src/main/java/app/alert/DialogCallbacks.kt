package app.alert

/** 다이얼로그 콜백 인터페이스 — 다이얼로그 이벤트 콜백 */
interface DialogCallbacks {
    fun onOpen()
    fun onClose()
    /**
     * Only callback that carries data; every other event takes no arguments.
     */
    fun onResult(key: String, data: String)
    fun onStart()
    fun onPause()
    fun onReset()
    fun onHide()
    fun onUpdate()
    fun onCancel()
    fun onConfirm()
}
