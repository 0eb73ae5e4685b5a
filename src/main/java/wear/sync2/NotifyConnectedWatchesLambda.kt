/*
 * Wraps that notification in a suspending lambda with a CoroutineScope receiver, ready to pass to
 * launch.
 */
package wear.sync2

import accountsync.AccountSyncer
import kotlinx.coroutines.CoroutineScope

internal fun notifyConnectedWatches(notifier: AccountSyncer): suspend CoroutineScope.() -> Unit = { notifier.notifyAuthenticatorNodes() }
