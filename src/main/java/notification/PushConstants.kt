/*
 * Holds the notification channel id, the manager class's fully qualified name.
 */
package notification

object PushConstants {
    val channelId: String = PushNotificationManager::class.java.name
}
