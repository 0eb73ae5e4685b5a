/*
 * Navigation directions from the promo screen to the QR scanner. They carry the scan source, plus
 * a fixed false importQrBackupsOnly flag and a null initialQrExportUrl.
 */
package com.dranenix.authenticator.ui.promo

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker

import java.io.Serializable

data class QrScannerPromoAction(
    val source: QrScannerTracker.Source
) : NavDirections {

    override val arguments: Bundle get() = Bundle().apply {
        // The check runs on the Source class, not on the value, so every call takes the same
        // branch. Parcelable is tried before Serializable. If the class is neither, reading
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
            putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
            putSerializable("source", source)
        } else {
            throw UnsupportedOperationException(
                QrScannerTracker.Source::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // These two values never change, so two instances differ only in source, which is why
        // equality and hashing depend on source alone.
        putBoolean("importQrBackupsOnly", false)
        putString("initialQrExportUrl", null)
    }

    override val actionId: Int = R.id.action_promo_to_qr_scanner

    // Also covers the fixed importQrBackupsOnly (false) and initialQrExportUrl (null) arguments.
    override fun hashCode(): Int = (source.hashCode() * 31 + false.hashCode()) * 31

    override fun toString(): String =
        "ActionPromoFragmentQrScannerFragment(source=$source, importQrBackupsOnly=false, initialQrExportUrl=null)"
}
