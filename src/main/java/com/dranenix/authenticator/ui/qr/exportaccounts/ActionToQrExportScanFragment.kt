/*
 * Describes the navigation action to the export scan screen, carrying one export type. The
 * argument bundle is rebuilt on each read of `arguments`, which checks the type's class at runtime
 * and stores the value under the "exportType" key as either Parcelable or Serializable. Equality
 * and hash code depend only on the export type.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RestrictTo
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment
import java.io.Serializable

public class ActionToQrExportScanFragment(
  public val exportType: QrExportScanFragment.ExportType,
) : NavDirections {
  public override val actionId: Int = R.id.action_qrExportScanFragment

  public override val arguments: Bundle
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(QrExportScanFragment.ExportType::class.java)) {
        result.putParcelable("exportType", this.exportType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QrExportScanFragment.ExportType::class.java)) {
        result.putSerializable("exportType", this.exportType as Serializable)
      } else {
        // Thrown on every read of `arguments` when the type implements neither interface, not when
        // the action is created.
        throw UnsupportedOperationException("${QrExportScanFragment.ExportType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToQrExportScanFragment) return false
    if (exportType != other.exportType) return false
    return true
  }

  public override fun hashCode(): Int = exportType.hashCode()

  public override fun toString(): String =
      "ActionQrExportAccountsFragmentToQrExportScanFragment(exportType=${this.exportType})"
}
