package authsettings

import android.view.View
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthSuccessFragment

/** Continue on the success page: the setup pages close, back to the screen that opened them. */
internal class SetupAuthSuccessClickListener(private val fragment: SetupAuthSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigator.navigateBack(R.id.dest_setup_auth, true)
    }
}
