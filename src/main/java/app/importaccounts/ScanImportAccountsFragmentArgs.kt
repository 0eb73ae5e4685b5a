/*
 * Navigation arguments for the scan-import screen. They hold one required
 * AuthenticatorImportOption, which fromBundle reads back from a Bundle.
 */
package app.importaccounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import java.io.Serializable

data class ScanImportAccountsFragmentArgs(
    val authenticatorOption: AuthenticatorImportOption
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanImportAccountsFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the option's own
            // class.
            bundle.setClassLoader(ScanImportAccountsFragmentArgs::class.java.classLoader)

            // Checks run in this order: the key is present, the type can be stored in a Bundle,
            // the value is non-null. Each failure throws rather than falling back to a default.
            if (!bundle.containsKey("authenticatorOption")) {
                throw IllegalArgumentException("Required argument \"authenticatorOption\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(AuthenticatorImportOption::class.java)
                && !Serializable::class.java.isAssignableFrom(AuthenticatorImportOption::class.java)) {
                throw UnsupportedOperationException("${AuthenticatorImportOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null passes the first check and is rejected here.
            val authenticatorOption = bundle.get("authenticatorOption") as AuthenticatorImportOption?
            if (authenticatorOption == null) {
                throw IllegalArgumentException("Argument \"authenticatorOption\" is marked as non-null but was passed a null value.")
            }

            return ScanImportAccountsFragmentArgs(authenticatorOption)
        }
    }
}
