/*
 * Navigation directions that carry the chosen import source to the scan screen.
 */
package app.importaccounts.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/** From the import-source screen to scanning another authenticator's export QR codes. */
data class ImportAccountsToScanArgs(val option: AuthenticatorImportOption) : NavDirections {
    override val actionId: Int
        get() = R.id.action_importAccountsFragment_to_scanImportAccountsFragment

    /**
     * Each read builds a new Bundle, with the option stored as a Serializable under
     * authenticatorOption.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("authenticatorOption", option) }
}
