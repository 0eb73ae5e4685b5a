package authsettings

import android.os.Bundle
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment

/**
 * The set-PIN screen's result ("PinFragment", result -1 once the PIN is saved): the PIN row is
 * checked again, and the fingerprint row too when the PIN was set for fingerprint unlock.
 */
internal class PinResultListener(private val fragment: SetupAuthFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (result.getInt("result") != -1) return
        fragment.presenter.onAuthMethodChecked(107)
        if (fragment.isConfigured) {
            fragment.presenter.onAuthMethodChecked(106)
        }
    }
}
