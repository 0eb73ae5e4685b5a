/*
 * Declares the user actions of the cloud sync backup flow; BackupActionsImpl implements each one.
 */
package app.cloudsync.backup

interface BackupActions {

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

    fun openLastPassPwmStorePage()
}
