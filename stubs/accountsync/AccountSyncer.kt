// Stand-in for the watch syncer accountsync/AccountSyncer.kt, which stays on the staged list until
// the Wear OS issue brings in its Data Layer transport; delete this file then. Only the members the
// account and folder writers call: the scope they launch on and notifyConnectedWatches. No watch
// can be paired with the Robolectric host, so there is no node to send ACCOUNTS_UPDATED to.
package accountsync

import kotlinx.coroutines.CoroutineScope

class AccountSyncer(val scope: CoroutineScope) {
    /** Tells every connected watch that the accounts changed; with no connected watch, nothing is sent. */
    suspend fun notifyConnectedWatches() = Unit
}
