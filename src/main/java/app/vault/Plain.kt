/*
 * Gson model of an unencrypted vault file with the database inline.
 */
package app.vault

import com.google.gson.annotations.SerializedName

data class Plain(
    @SerializedName("version") val version: Int,
    @SerializedName("db") val database: Database
)
