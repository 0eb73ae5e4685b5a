/*
 * Concrete notification adding no members of its own to BaseNotification.
 */
package notification

import android.content.Context

class DefaultPushNotification(context: Context) : BaseNotification(context)
