/*
 * Gson model of one token from the decrypted backup, with SerializedName mapping JSON keys to
 * fields, such as accountHeaderLabel to groupName and isFavorite to favorite; digits and period
 * stay strings until the importer parses them.
 */
package zensatix

import com.google.gson.annotations.SerializedName

data class Token(
    @field:SerializedName("accountHeaderLabel")
    val groupName: String?,
    @field:SerializedName("base")
    val base: Int?,
    @field:SerializedName("digits")
    val digits: String?,
    @field:SerializedName("period")
    val period: String?,
    @field:SerializedName("isFavorite")
    val favorite: Boolean?,
    @field:SerializedName("issuer")
    val issuer: String?,
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("name")
    val name: String?
)
