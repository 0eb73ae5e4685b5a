/*
 * Holds the export scan screen's one navigation argument and rebuilds it from a Bundle. fromBundle
 * fails with an exception when the export is missing, null or of another type, so a built instance
 * always holds an export.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class QrExportScanFragmentArgs(
    val exportType: QrExportScanFragment.ExportType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrExportScanFragmentArgs {
            // Uses this class's loader, so the app's Parcelable export types can be read back from
            // the bundle.
            bundle.setClassLoader(QrExportScanFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("exportType")) throw IllegalArgumentException("Required argument \"exportType\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(QrExportScanFragment.ExportType::class.java) && !Serializable::class.java.isAssignableFrom(QrExportScanFragment.ExportType::class.java)) throw UnsupportedOperationException(QrExportScanFragment.ExportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A value of some other type makes this cast throw ClassCastException, while a null
            // value passes the cast and is rejected on the next line.
            val exportType: QrExportScanFragment.ExportType? = bundle.get("exportType") as QrExportScanFragment.ExportType?
            if (exportType == null) throw IllegalArgumentException("Argument \"exportType\" is marked as non-null but was passed a null value.")
            return QrExportScanFragmentArgs(exportType)
        }
    }
}
