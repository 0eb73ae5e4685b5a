/*
 * JSON body sending a device's id and secret with a list of accounts. Each account is an id,
 * issuer and name.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

/**
 * Update accounts request.
 */
data class UpdateAccountsRequest(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String,
    @field:SerializedName("accounts") val accounts: List<AccountItem>
) {

    /**
     * Mutable entry; all three strings are non-null Kotlin types.
     */
    data class AccountItem(
        @field:SerializedName("account_id") var accountId: String,
        @field:SerializedName("issuer") var issuer: String,
        @field:SerializedName("account_name") var accountName: String
    )
}
