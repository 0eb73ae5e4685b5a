package editor

import app.text.PermissionMessageType
import app.text.PermissionRequestType
import app.wear.message.SendMessageCatchCoroutine
import app.wear.message.SendMultipleNodesCoroutine
import app.wear.message.SendRequestCatchCoroutine
import com.google.android.gms.wearable.MessageClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Sends messages and requests to watch nodes through the Wearable MessageClient, on the given
 * dispatcher, with failures returned as results.
 */
class WearMessageCommunicator(
    val primary: MessageClient,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun sendMessage(nodeId: String, message: PermissionRequestType, payload: ByteArray): Result<Any?> =
        withContext(dispatcher) { SendMessageCatchCoroutine(this@WearMessageCommunicator, nodeId, message, payload)() }

    suspend fun sendRequest(nodeId: String, message: PermissionMessageType, payload: ByteArray): Result<ByteArray?> =
        withContext(dispatcher) { SendRequestCatchCoroutine(this@WearMessageCommunicator, nodeId, message, payload)() }

    /** Runs block for every node at once; the results are keyed by node id. */
    suspend fun <T> sendMultipleNodesInternal(nodeIds: Set<String>, block: suspend (nodeId: String) -> Result<T>): Map<String, Result<T>> =
        coroutineScope { SendMultipleNodesCoroutine(nodeIds, block)(this) }
}
