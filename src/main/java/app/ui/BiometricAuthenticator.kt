package app.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The device's biometric prompt and its availability; BiometricAuthenticatorImpl is the one
 * implementation.
 */
interface BiometricAuthenticator {
    fun authenticate(fragment: Fragment, useCrypto: Boolean, callback: (AuthResult) -> Unit)

    fun getAvailability(): Availability

    /** "Strong", "Weak" or "None". */
    fun getStrength(): String

    fun showErrorDialog(activity: FragmentActivity, onClickListener: DialogInterface.OnClickListener)

    fun isAvailable(): Boolean

    fun isSupported(): Boolean

    /** Callers branch on the ordinal, so the order stays. */
    enum class AuthResult {
        VERIFIED,
        FAILED_ATTEMPT,
        ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS,
        UNAVAILABLE,
        CANCELLED,
        NEGATIVE_BUTTON,
    }

    /** isSupported: strong biometrics can be used; isAvailable: at least weak ones can. */
    data class Availability(val isSupported: Boolean, val isAvailable: Boolean)
}
