package account.mock

import app.accountstate.AccountType

/**
 * Holds an account type that replaces the real one while a mock is set.
 */
interface MockedAccountTypeStore {

    /**
     * Stores a mocked account type.
     */
    fun setMockedAccountType(accountType: AccountType)

    /**
     * Retrieves a stored mocked account type, or `null` if none stored.
     */
    fun get(): AccountType?
}
