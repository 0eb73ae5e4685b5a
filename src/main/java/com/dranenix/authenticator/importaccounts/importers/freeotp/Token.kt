package com.dranenix.authenticator.importaccounts.importers.freeotp

import W6.b_2

data class Token(
    @b_2("algo") val algo: String?,
    @b_2("issuerExt") val issuer: String?,
    @b_2("label") val label: String?,
    @b_2("period") val period: Int?,
    @b_2("digits") val digits: Int?,
    @b_2("type") val type: String?
) {
    /**
     * Prints only metadata, with label shown under the name "name".
     */
    override fun toString(): String =
        "Token(algo=$algo, issuer=$issuer, name=$label, period=$period, digits=$digits, type=$type)"
}
