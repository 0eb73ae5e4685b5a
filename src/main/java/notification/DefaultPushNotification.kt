package notification

import app.di.BaseApplication

/**
 * A concrete subclass that adds no behaviour to BaseNotification.
 */
class DefaultPushNotification(context: BaseApplication) : BaseNotification(context)
