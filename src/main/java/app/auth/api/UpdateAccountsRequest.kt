package app.auth.api

/**
 * Update accounts request.
 */
data class UpdateAccountsRequest(
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String,
    @field:W6.b_2("accounts") val accounts: List<AccountItem>
) {

    /**
     * The fields are var, so entries can change after the list is built.
     */
    data class AccountItem(
        @field:W6.b_2("account_id") var accountId: String,
        @field:W6.b_2("issuer") var issuer: String,
        @field:W6.b_2("account_name") var accountName: String
    )
}
