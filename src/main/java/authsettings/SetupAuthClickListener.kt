package authsettings

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment

/** Continue on the setup page (enabled once a PIN exists): the success page. */
internal class SetupAuthClickListener(private val fragment: SetupAuthFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigator.navigateTo(ActionOnlyNavDirections(R.id.action_setupAuth_to_setupAuthSuccess))
    }
}
