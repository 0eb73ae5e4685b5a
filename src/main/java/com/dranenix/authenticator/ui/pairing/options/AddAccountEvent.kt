/*
 * Add-account screen events; the only one starts QR-from-file reading.
 */
package com.dranenix.authenticator.ui.pairing.options

sealed interface AddAccountEvent {
    data object StartReadQrFromFileFlow : AddAccountEvent
}
