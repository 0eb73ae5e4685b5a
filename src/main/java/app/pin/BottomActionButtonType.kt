package app.pin

import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/**
 * The action under the PIN pad: switch to the biometric prompt (unlock), or leave the screen
 * (set PIN).
 */
enum class BottomActionButtonType(@StringRes val labelRes: Int) {
    USE_BIOMETRICS(R.string.pin_use_biometrics),
    CANCEL(R.string.pin_cancel),
}

/** The same type under the name the PIN pad's first lines give it. */
typealias DialogState = BottomActionButtonType
