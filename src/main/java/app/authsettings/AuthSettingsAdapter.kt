/*
 * Binds a list of auth methods to rows of listitem_auth_settings, each showing the method's title
 * and an icon chosen by its type. items and listener are plain fields the caller sets; replacing
 * items does not redraw rows by itself. Every bind installs a fresh ItemClick for that row's
 * method.
 */
package app.authsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthMethod
import app.challenge.ChallengeRequestCallbacks
import com.dranenix.authenticator.R

class AuthSettingsAdapter : RecyclerView.Adapter<AuthSettingsAdapter.ViewHolder>() {

    var items: List<AuthMethod> = emptyList()
    var listener: ChallengeRequestCallbacks? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The listener is replaced on every bind because recycled holders move between positions
        // and must not keep the method they showed before.
        holder.itemView.setOnClickListener(ItemClick(this, item))
        val titleResId: Int = item.titleResId
        val titleView = holder.titleView
        titleView.setText(titleResId)
        titleView.setTextAppearance(R.style.TextRegular)
        // This when is an expression with no else branch, so a new Type value stops compilation
        // here until it gets an icon.
        val iconRes =  when (item.type) {
            AuthMethod.Type.BIOMETRIC -> R.drawable.img_fingerprint
            AuthMethod.Type.PIN -> R.drawable.img_lastpass_keypad
            AuthMethod.Type.PATTERN -> R.drawable.img_pattern
        }
        holder.iconView.setImageResource(iconRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.listitem_auth_settings,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * The !! turns a missing view id in the inflated layout into an exception when the holder
         * is created, rather than a null later at bind time.
         */
        val titleView: TextView = itemView.findViewById(R.id.auth_settings_title)!!
        val iconView: ImageView = itemView.findViewById(R.id.auth_settings_icon)!!
    }
}
