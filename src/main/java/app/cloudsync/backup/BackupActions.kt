package app.cloudsync.backup

internal interface BackupActions {

    fun confirm()

    fun reportFailure()

    fun dismiss()

    fun finish()

    fun retry()

    fun switchLastPassPwm()

    fun cancel()

    fun repromptLastPassPwm()

    fun openMfaGuide()

    fun openEnableGuide()

    fun start()
}
