/*
 * No-op store: setting keeps nothing, and get always returns null.
 */
package account.mock

import app.accountstate.AccountType

class NullMockedAccountTypeStore : MockedAccountTypeStore {
    override fun setMockedAccountType(accountType: AccountType) = Unit
    override fun get(): AccountType? = null
}
