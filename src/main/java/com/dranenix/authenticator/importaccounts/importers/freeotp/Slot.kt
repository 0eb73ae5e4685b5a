/*
 * Pairs parsed FreeOTP token metadata with its decrypted secret as a Base32 string.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotp

data class Slot(
    val token: Token,
    val secret: String
)
