package app.wear.message

import app.text.PermissionMessageType
import editor.WearMessageCommunicator

/**
 * Fixes the payload at construction and always sends a NOTIFICATION_PERMISSION_CHECK request, so
 * only the node id varies per invoke.
 */
class SendRequestCoroutine(
    private val communicator: WearMessageCommunicator,
    private val payload: ByteArray,
) {
    suspend operator fun invoke(
        nodeId: String,
    ): Result<Any> {
        return communicator.sendRequest(
            nodeId,
            PermissionMessageType.NOTIFICATION_PERMISSION_CHECK,
            payload,
        )
    }
}
