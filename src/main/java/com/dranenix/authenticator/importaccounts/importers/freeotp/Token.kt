/*
 * Gson model of FreeOTP token metadata; every field is nullable, and the importer fills a missing
 * algo, digits or period with defaults.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotp

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("algo") val algo: String?,
    @SerializedName("issuerExt") val issuer: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("period") val period: Int?,
    @SerializedName("digits") val digits: Int?,
    @SerializedName("type") val type: String?
) {
    /**
     * Lists every field, with label shown under the key name.
     */
    override fun toString(): String =
        "Token(algo=$algo, issuer=$issuer, name=$label, period=$period, digits=$digits, type=$type)"
}
