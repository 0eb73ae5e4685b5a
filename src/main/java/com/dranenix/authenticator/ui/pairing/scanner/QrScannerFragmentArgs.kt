/*
 * Holds the QR scanner screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires source and throws if it is missing or null. importQrBackupsOnly defaults to false and
 * initialQrExportUrl to null when they are absent.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class QrScannerFragmentArgs(
    val source: QrScannerTracker.Source,
    val importQrBackupsOnly: Boolean,
    val initialQrExportUrl: String?,
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): QrScannerFragmentArgs {
            // The class loader is set before any read so that a Parcelable source can be
            // unparcelled with this app's classes.
            bundle.setClassLoader(QrScannerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("source")) throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            // This check runs at runtime because a Bundle can hold source only as a Parcelable or
            // a Serializable, and an enum qualifies as Serializable.
            if (!Parcelable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)
                && !Serializable::class.java.isAssignableFrom(QrScannerTracker.Source::class.java)) {
                throw UnsupportedOperationException(QrScannerTracker.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that was stored with a null value passes containsKey above but yields null
            // here, which the elvis operator turns into an exception.
            val source = bundle.get("source") as QrScannerTracker.Source?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return QrScannerFragmentArgs(
                source,
                bundle.getBoolean("importQrBackupsOnly", false),
                bundle.getString("initialQrExportUrl")
            )
        }
    }
}
