/*
 * Declares the events that account-addition dialogs report back: confirming, replacing, adding as
 * new with an edited issuer and account name, reporting problems, and dismissals.
 */
package app.alert

/** 다이얼로그 콜백 인터페이스 — 계정 추가 다이얼로그 이벤트 콜백 */
interface DialogCallbacks {
    fun onReportProblem()
    fun dismissAccountAdditionFailedDialog()
    fun onAddTotpAccountAsNew(newIssuer: String, newAccountName: String)
    fun dismissAccountAlreadyExistsDialog()
    fun onAddTotpAccountFromConfirmation()
    fun onReplaceTotpAccount()
    fun showAddAsNewDialog()
    fun dismissConfirmationDialog()
    fun dismissWrongAuthenticatorUsedDialog()
    fun dismissAddAsNewDialog()
}
