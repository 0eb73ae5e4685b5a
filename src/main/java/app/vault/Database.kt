/*
 * Gson model of the decrypted vault contents, which both import paths turn into accounts. Entry
 * and Info fields are nullable and are copied unchanged into PlainAccount, so missing values pass
 * straight through to AccountImporter.
 */
package app.vault

import com.google.gson.annotations.SerializedName

data class Database (
    @SerializedName("version") val version: Int,
    @SerializedName("entries") val entries: List<Entry>
) {

    data class Entry(
        @SerializedName("type") val type: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("issuer") val issuer: String?,
        @SerializedName("group") val group: String?,
        @SerializedName("favorite") val favorite: Boolean?,
        @SerializedName("info") val info: Info,
    ) {
        data class Info(
            @SerializedName("secret") val secret: String?,
            @SerializedName("algo") val algo: String?,
            @SerializedName("digits") val digits: Int?,
            @SerializedName("period") val period: Int?,
        )
    }
}
