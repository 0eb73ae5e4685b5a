/*
 * Gson model of a password-protected vault file: each header slot wraps the master key, params
 * hold the hex nonce and tag for the database cipher, and db is the base64 ciphertext.
 */
package app.vault

import com.google.gson.annotations.SerializedName

data class Encrypted(
    @SerializedName("version") val version: Int,
    @SerializedName("header") val header: Header,
    @SerializedName("db") val database: String?
) {

    data class Header(
        @SerializedName("slots") val slots: List<Slot>?,
        @SerializedName("params") val params: Params?
    ) {
        data class Slot(
            @SerializedName("type") val type: Int?,
            @SerializedName("key") val key: String?,
            @SerializedName("key_params") val keyParams: Params?,
            @SerializedName("n") val n: Int?,
            @SerializedName("r") val r: Int?,
            @SerializedName("p") val p: Int?,
            @SerializedName("salt") val salt: String?,
            @SerializedName("repaired") val repaired: Boolean? = true
        ) {
            /**
             * repaired is not passed, so the copy takes the default true, which marks a re-wrapped
             * slot as no longer needing the fallback derivation.
             */
            fun copyWithKey(key: String, keyParams: Params) = Slot(
                type = type, key = key, keyParams = keyParams,
                n = n, r = r, p = p, salt = salt
            )
        }

        data class Params(
            @SerializedName("nonce") val nonce: String?,
            @SerializedName("tag") val tag: String?
        )
    }
}
