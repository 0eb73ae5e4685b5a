package app.state

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * State of the device the start path asks about.
 */
class StateRepository(private val context: Context) {
    /** False when the user turned the app's notifications off. */
    val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
