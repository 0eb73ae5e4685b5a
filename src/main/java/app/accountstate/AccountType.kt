package app.accountstate

/** The companion password manager's account kinds, as its account-type provider names them. */
enum class AccountType {
    UNKNOWN,
    FREE,
    PREMIUM,
    FEDERATED,
}
