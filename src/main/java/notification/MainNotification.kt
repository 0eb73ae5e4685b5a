/*
 * Builds the general app notification, whose tap opens MainActivity in a fresh task. The title is
 * the app name, and the same notification text fills both the collapsed line and the expanded
 * big-text style.
 */
package notification

import android.app.PendingIntent
import android.content.Intent
import app.di.BaseApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import androidx.core.app.NotificationCompat

class MainNotification(context: BaseApplication) : BaseNotification(context) {
    init {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated builds reuse one PendingIntent.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        setContentTitle(context.getText(R.string.app_name))
        val style = NotificationCompat.BigTextStyle()
        style.bigText(context.getText(R.string.notification_text))
        setStyle(style)
        setContentText(context.getText(R.string.notification_text))
        setAutoCancel(true)
        setPriority(NotificationCompat.PRIORITY_HIGH)
        setContentIntent(pending)
    }
}
