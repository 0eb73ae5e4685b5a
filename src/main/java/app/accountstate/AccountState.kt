/*
 * Represents the account states a screen can be in: app not installed, loaded with an account
 * type, failed, or not supported.
 */
package app.accountstate

sealed interface AccountState {
    data object AppNotInstalled : AccountState
    data class Loaded(
        val accountType: AccountType
    ) : AccountState
    data object Error : AccountState
    data object NotSupported : AccountState
}
