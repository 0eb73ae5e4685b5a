/*
 * Navigation directions to the QR scanner that carry a scanner source plus two fixed arguments:
 * importQrBackupsOnly set to false and initialQrExportUrl set to null. Only the source varies, so
 * equals, hashCode and toString depend on it alone.
 */
package com.dranenix.authenticator.ui.pairing.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

class ActionAddAccountFragmentToQrScannerFragment(val source: QrScannerTracker.Source) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_addAccountFragment_to_qrScannerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. The test is on the declared class, so the
            // branch chosen is the same on every call, and a type that is neither always throws.
            if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Writing the fixed values keeps both keys present in the Bundle, one holding a false
            // flag and the other a null string.
            result.putBoolean("importQrBackupsOnly", false)
            result.putString("initialQrExportUrl", null)
            return result
        }

    override fun toString(): String =
        "ActionAddAccountFragmentToQrScannerFragment(source=$source, importQrBackupsOnly=false, initialQrExportUrl=null)"

    // importQrBackupsOnly is always false and initialQrExportUrl always null
    override fun hashCode(): Int = (this.source.hashCode() * 31 + false.hashCode()) * 31

    /**
     * Two directions with equal sources are equal. This agrees with hashCode, which also varies
     * only with the source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAddAccountFragmentToQrScannerFragment) return false
        if (this.source != other.source) return false
        return true
    }
}
