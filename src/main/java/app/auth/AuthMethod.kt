package app.auth

import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/**
 * An app-lock method as the setup list shows it. key is the name stored in the "authMethods"
 * preference.
 */
class AuthMethod(val key: String, val type: Type, @StringRes val titleResId: Int) {
    var validity: ValidityState = ValidityState.UNDEFINED

    /** resId: the method's name where the app-lock section lists it. */
    enum class Type(@StringRes val resId: Int) {
        BIOMETRIC(R.string.auth_method_fingerprint),
        PIN(R.string.auth_method_pin),
        PATTERN(R.string.auth_method_pin),
    }

    companion object {
        val FINGERPRINT = AuthMethod("Fingerprint", Type.BIOMETRIC, R.string.auth_method_fingerprint)
        val PATTERN = AuthMethod("Pattern", Type.PIN, R.string.auth_method_pin)
        val all = listOf(FINGERPRINT, PATTERN)
    }
}

enum class ValidityState { FAILED, VALID, UNDEFINED }
