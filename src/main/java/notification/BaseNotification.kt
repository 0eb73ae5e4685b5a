package notification

import android.media.RingtoneManager
import app.di.BaseApplication
import com.dranenix.authenticator.R
import l2.i

/**
 * Subclass init blocks run after this one and can override anything set here.
 */
open class BaseNotification(context: BaseApplication) : i(context, channelId) {
    init {
        v.icon = R.drawable.ic_notification
        // This is the default notification sound URI, not a fixed file.
        v.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        v.audioStreamType = -1
        // content type 4 = AudioAttributes.CONTENT_TYPE_SONIFICATION, usage 5 = AudioAttributes.USAGE_NOTIFICATION
        this.v.audioAttributes = i.a_2.a(i.a_2.d(i.a_2.c(i.a_2.b(), 4), 5))
        d(16, true)

        this.p = 1
        this.j = 1
    }
}
