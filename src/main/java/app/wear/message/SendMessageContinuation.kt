/*
 * Sends a message by passing node id, message type and payload unchanged to the communicator's own
 * sendMessage and returning its Result.
 */
package app.wear.message

import app.text.PermissionRequestType
import editor.WearMessageCommunicator

class SendMessageContinuation(
    private val communicator: WearMessageCommunicator,
) {
    suspend fun sendMessage(
        nodeId: String,
        message: PermissionRequestType,
        payload: ByteArray,
    ): Result<Any> {
        return communicator.sendMessage(
            nodeId,
            message,
            payload,
        )
    }
}
