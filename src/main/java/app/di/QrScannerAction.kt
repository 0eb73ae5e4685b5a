/*
 * Builds the global action to the QR scanner screen from a Source and an optional export URL.
 * Reading arguments writes a new Bundle with "source", a fixed "importQrBackupsOnly" flag and
 * "initialQrExportUrl". equals compares only the two constructor values, while hashCode and
 * toString also include the fixed flag.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R
import android.os.Parcelable
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

class QrScannerAction(val source: QrScannerTracker.Source, val initialQrExportUrl: String?) : NavDirections {

    override val actionId: Int
        get() = R.id.actionGlobalQrScannerFragment

    /** A new `Bundle` with the arguments for the action. */
    override val arguments: Bundle get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
            __result.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
            __result.putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // importQrBackupsOnly is not a constructor parameter, so every Bundle from this action
        // carries false.
        __result.putBoolean("importQrBackupsOnly", false)
        // A null initialQrExportUrl is stored under the key as a null string, not left out.
        __result.putString("initialQrExportUrl", initialQrExportUrl)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrScannerAction) return false
        if (source != other.source) return false
        if (initialQrExportUrl != other.initialQrExportUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + source.hashCode()
        // The constant false adds the same amount to every hash, so it never tells two actions
        // apart; only source and initialQrExportUrl do.
        __result = 31 * __result + false.hashCode()
        __result = 31 * __result + (initialQrExportUrl?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String {
        return "ActionGlobalQrScannerFragment(source=$source, importQrBackupsOnly=false, initialQrExportUrl=$initialQrExportUrl)"
    }
}
