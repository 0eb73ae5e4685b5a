package app.wear.message

import app.text.PermissionRequestType
import editor.WearMessageCommunicator

/**
 * Fixes message type and payload at construction so only the node id varies per call, matching the
 * per-node block SendMultipleNodesCoroutine takes.
 */
class SendMessageCoroutine(
    private val communicator: WearMessageCommunicator,
    private val message: PermissionRequestType,
    private val payload: ByteArray,
) {
    suspend operator fun invoke(
        nodeId: String,
    ): Result<Any?> {
        return communicator.sendMessage(
            nodeId,
            message,
            payload,
        )
    }
}
