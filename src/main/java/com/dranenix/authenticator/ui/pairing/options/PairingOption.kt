package com.dranenix.authenticator.ui.pairing.options

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/**
 * The ways of adding an account the add-account screen offers.
 */
enum class PairingOption(@DrawableRes val icon: Int, @StringRes val title: Int) {
    ScanQr(R.drawable.ic_pairing_scan_qr, R.string.pairing_option_scan_qr),
    Image(R.drawable.ic_pairing_image, R.string.pairing_option_image),
    Manual(R.drawable.ic_pairing_manual, R.string.pairing_option_manual),
}
