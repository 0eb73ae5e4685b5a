/*
 * Sends a request to one node by calling the communicator's sendRequest, always with the
 * NOTIFICATION_PERMISSION_CHECK type and the given payload.
 */
package app.wear.message

import app.text.PermissionMessageType
import editor.WearMessageCommunicator

class SendRequestContinuation(
    private val communicator: WearMessageCommunicator,
) {
    suspend fun sendRequest(
        nodeId: String,
        payload: ByteArray,
    ): Result<Any> {
        return communicator.sendRequest(
            nodeId,
            PermissionMessageType.NOTIFICATION_PERMISSION_CHECK,
            payload,
        )
    }
}
