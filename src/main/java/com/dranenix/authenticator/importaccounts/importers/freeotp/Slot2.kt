package com.dranenix.authenticator.importaccounts.importers.freeotp

/**
 * A FreeOTP token before decryption: its settings JSON and the JSON holding its encrypted key.
 */
data class Slot2(
    val tokenJson: String,
    val secretJson: String
)
