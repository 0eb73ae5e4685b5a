package app.wear.message

import editor.WearMessageCommunicator

/**
 * Forwards a node set and per-node block to the communicator, which returns a result for each
 * node.
 */
class SendMultipleNodesContinuation<T>(
    private val communicator: WearMessageCommunicator,
) {
    suspend fun sendMultipleNodesInternal(
        nodeIds: Set<String>,
        block: suspend (nodeId: String) -> Result<T>,
    ): Map<String, Result<T>> = communicator.sendMultipleNodesInternal(nodeIds, block)
}
