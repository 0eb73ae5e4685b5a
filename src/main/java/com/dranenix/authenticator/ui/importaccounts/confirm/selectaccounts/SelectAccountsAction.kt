/*
 * The three parcelable outcomes of the account selection step: import every account, cancel, or
 * import while leaving out the listed account ids.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SelectAccountsAction : Parcelable {
    @Parcelize
    data object ImportAll : SelectAccountsAction

    @Parcelize
    data object UserCanceled : SelectAccountsAction

    @Parcelize
    data class ContainsNotSelectedAccounts(
        val notSelectedAccountIds: Set<Int>
    ) : SelectAccountsAction
}
