/*
 * Builds the navigation action from the LastPass import screen to the QR scanner. It packs the
 * scanner source, the backup-only flag and an optional export URL into a Bundle under fixed keys.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import java.io.Serializable

data class ActionLpaImportAccountsFragmentToQrScannerFragment(
    val source: QrScannerTracker.Source,
    val importQrBackupsOnly: Boolean = false,
    val initialQrExportUrl: String? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToQrScannerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The source is stored as Parcelable when its class implements Parcelable, and
            // otherwise as Serializable. Any other type makes reading the arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(
                    QrScannerTracker.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("importQrBackupsOnly", this.importQrBackupsOnly)
            // A null initialQrExportUrl is still written under its key as a null string rather
            // than left out.
            result.putString("initialQrExportUrl", this.initialQrExportUrl)
            return result
        }
}
