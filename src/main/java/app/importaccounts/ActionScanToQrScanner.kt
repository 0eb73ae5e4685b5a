/*
 * Navigation action to the QR scanner. It carries a QrScannerTracker.Source and two constant
 * arguments, so equality, hash code and text form depend only on the source.
 */
package app.importaccounts

import com.dranenix.authenticator.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

internal class ActionScanToQrScanner(
    private val source: QrScannerTracker.Source
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_scanImportAccountsFragment_to_qrScannerFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The source is stored as Parcelable if its type implements that interface, and
            // otherwise as Serializable, which covers enums. A type with neither interface throws
            // when the arguments are read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                bundle.putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                bundle.putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException("${QrScannerTracker.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // These two values are the same for every instance, which is why equals and hashCode
            // leave them out.
            bundle.putBoolean("importQrBackupsOnly", false)
            bundle.putString("initialQrExportUrl", null)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActionScanToQrScanner) {
            return false
        } else {
            val s = other.source
            if (this.source != s) return false
            else if (null != null) return false
        }

        return true
    }

    /**
     * The hash uses only the source, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "ActionScanImportAccountsFragmentToQrScannerFragment(source=$source, importQrBackupsOnly=false, initialQrExportUrl=null)"
    }
}
