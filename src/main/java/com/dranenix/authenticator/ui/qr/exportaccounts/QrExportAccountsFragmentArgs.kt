/*
 * Reads the optional localId argument from a bundle, with -1 meaning no single account. Equality
 * and hash depend only on that id.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import android.os.Bundle
import androidx.navigation.NavArgs

public class QrExportAccountsFragmentArgs(
  public val localId: Int = -1,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QrExportAccountsFragmentArgs) return false
    if (localId != other.localId) return false
    return true
  }

  public override fun hashCode(): Int = localId

  public override fun toString(): String = "QrExportAccountsFragmentArgs(localId=$localId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QrExportAccountsFragmentArgs {
      // Sets the class loader before reading values so the bundle can resolve its contents.
      bundle.setClassLoader(QrExportAccountsFragmentArgs::class.java.classLoader)
      val __localId : Int
      // Checking for the key matters because getInt on an absent key returns 0, which would look
      // like account id 0 instead of the -1 all-accounts marker.
      if (bundle.containsKey("localId")) {
        __localId = bundle.getInt("localId")
      } else {
        __localId = -1
      }
      return QrExportAccountsFragmentArgs(__localId)
    }
  }
}
