/*
 * Rebuilds the from-file screen's arguments from a navigation Bundle and rejects any Bundle that
 * lacks the source.
 */
package app.importaccounts.ui3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/** Arguments of the from-file import screen: the source whose backup file is read. */
data class FromFileImportAccountsFragmentArgs(
    @JvmField val authenticatorOption: AuthenticatorImportOption
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FromFileImportAccountsFragmentArgs {
            // The class loader is set so the Serializable enum can be resolved when it is read.
            bundle.setClassLoader(FromFileImportAccountsFragmentArgs::class.java.classLoader)
            // getSerializable(String) is deprecated, and the suppression silences that warning. A
            // missing key or a null value throws IllegalArgumentException.
            @Suppress("DEPRECATION")
            val authenticatorOption = bundle.getSerializable("authenticatorOption") as AuthenticatorImportOption?
                ?: throw IllegalArgumentException("Required argument \"authenticatorOption\" is missing")
            return FromFileImportAccountsFragmentArgs(authenticatorOption)
        }
    }
}
