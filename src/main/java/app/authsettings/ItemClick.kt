package app.authsettings

import android.view.View
import app.auth.AuthMethod

/** A row of the auth-method list clicked: the adapter's listener gets the id of the row's method. */
class ItemClick(private val adapter: AuthSettingsAdapter, private val item: AuthMethod) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.invoke(if (item.type == AuthMethod.Type.BIOMETRIC) 106 else 107)
    }
}
