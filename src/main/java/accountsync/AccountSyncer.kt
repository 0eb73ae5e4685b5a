/*
 * Looks up connected nodes through the capability query, turns them into a set of node ids, and
 * hands that set to the communicator along with a send action. If the lookup yields no result, the
 * function returns and nothing is sent.
 */
package accountsync

import app.text.PermissionRequestType
import app.wear.message.SendMessageCoroutine
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the watches with the watch app that the accounts changed, so they fetch them again.
 */
class AccountSyncer(
    private val accountsRepository: WearMessageCommunicator,
    private val accountsSource: ConnectedWearNodesProvider,
    val scope: CoroutineScope
) {

    suspend fun syncAccounts() {
        // A failed lookup gives null from getOrNull, so the function returns quietly without
        // raising an error.
        val wearAppNodes = accountsSource.getAllConnectedNodesByCapability(null, true).getOrNull() ?: return

        // Collecting the ids into a set drops duplicates, so each node id is passed only once.
        val nodeIds = wearAppNodes.map { it.id }.toSet()
        // The message carries an empty payload, so its type alone is the signal to the receiver.
        accountsRepository.sendMultipleNodesInternal(
            nodeIds,
            SendMessageCoroutine(
                accountsRepository,
                PermissionRequestType.ACCOUNTS_UPDATED,
                ByteArray(0)
            )::invoke
        )
    }
}
