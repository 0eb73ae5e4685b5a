/*
 * Gson model of a Bitwarden JSON export: a flag for encryption, an optional folder list, and items
 * whose login data may carry a TOTP URI.
 */
package com.dranenix.authenticator.importaccounts.importers.bitwarden

import com.google.gson.annotations.SerializedName

data class BitwardenBackup(
    @SerializedName("encrypted") val encrypted: Boolean,
    @SerializedName("folders") val folders: List<Folder>?,
    @SerializedName("items") val items: List<Item>
) {
    /**
     * Items point to a folder by its id, and the importer uses the folder's name as the account
     * group.
     */
    data class Folder(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?
    )

    data class Item(
        @SerializedName("type") val type: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("favorite") val favorite: Boolean?,
        @SerializedName("folderId") val folderId: String?,
        @SerializedName("login") val loginInfo: LoginInfo?
    ) {
        /**
         * totpUrl holds a TOTP URI that is parsed into the secret and the TOTP settings; an item
         * without one is dropped on import.
         */
        data class LoginInfo(
            @SerializedName("username") val username: String?,
            @SerializedName("totp") val totpUrl: String?
        )
    }
}
