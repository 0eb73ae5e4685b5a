package notification

import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.dranenix.authenticator.R

/**
 * Subclass init blocks run after this one and can override anything set here.
 */
open class BaseNotification(context: Context) : NotificationCompat.Builder(context, PushConstants.channelId) {
    init {
        setSmallIcon(R.drawable.ic_notification)
        // The default notification sound URI, not a fixed file; setSound also gives it the
        // sonification/notification audio attributes.
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        setAutoCancel(true)

        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setPriority(NotificationCompat.PRIORITY_HIGH)
    }
}
