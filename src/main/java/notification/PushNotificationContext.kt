/*
 * Bundles the account store and time provider into one holder.
 */
package notification

import accountsync.AccountStore
import totp.TimeProvider

class PushNotificationContext(
    val store: AccountStore,
    val timeProvider: TimeProvider
)
