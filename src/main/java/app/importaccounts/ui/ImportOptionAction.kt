/*
 * Navigation directions that carry one import option from the import accounts screen to the file
 * import screen. The Navigation library reads actionId and arguments when it navigates. arguments
 * builds a new Bundle on each read, and equality and hashing depend only on the option.
 */
package app.importaccounts.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import java.io.Serializable

class ImportOptionAction(
    val option: AuthenticatorImportOption
) : NavDirections {

    /**
     * Action id leading from the import accounts screen to the file import screen.
     */
    override val actionId: Int
        get() = R.id.action_importAccountsFragment_to_fromFileImportAccountsFragment

    /**
     * A [Bundle] holding the selected import option.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so one storage path serves
            // every option. Parcelable is tried first, then Serializable; an enum class passes the
            // Serializable check, and a type with neither throws on each read.
            if (Parcelable::class.java.isAssignableFrom(AuthenticatorImportOption::class.java)) {
                result.putParcelable("authenticatorOption", this.option as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthenticatorImportOption::class.java)) {
                result.putSerializable("authenticatorOption", this.option as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AuthenticatorImportOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ImportOptionAction
        // Actions with equal options compare equal, which matches hashCode using only the option.
        return option == that.option
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun toString(): String {
        return "ActionImportAccountsFragmentToFromFileImportAccountsFragment(" +
                "authenticatorOption=" + option +
                ")"
    }
}
