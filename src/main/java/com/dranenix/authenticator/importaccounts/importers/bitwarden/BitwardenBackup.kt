package com.dranenix.authenticator.importaccounts.importers.bitwarden

import W6.b_2

/**
 * Gson mapping of a Bitwarden JSON export. The annotation keys must match the file's field names.
 */
data class BitwardenBackup(
    @b_2("encrypted") val encrypted: Boolean,
    @b_2("folders") val folders: List<Folder>?,
    @b_2("items") val items: List<Item>
) {
    data class Folder(
        @b_2("id") val id: String,
        @b_2("name") val name: String?
    )

    data class Item(
        @b_2("type") val type: Int?,
        @b_2("name") val name: String?,
        @b_2("favorite") val favorite: Boolean?,
        @b_2("folderId") val folderId: String?,
        @b_2("login") val loginInfo: LoginInfo?
    ) {
        data class LoginInfo(
            @b_2("username") val username: String?,
            @b_2("totp") val totpUrl: String?
        )
    }
}
