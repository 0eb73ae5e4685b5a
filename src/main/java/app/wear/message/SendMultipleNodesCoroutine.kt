/*
 * Runs a per-node suspend block for every node id concurrently in the caller's scope and collects
 * the results into a map keyed by node id.
 */
package app.wear.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SendMultipleNodesCoroutine<T>(
    private val nodeIds: Set<String>,
    private val block: suspend (String) -> Result<T>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Map<String, Result<T>> {
        // One async per node, so nodes are not sent one after another.
        val deferredDeviceResponses = nodeIds.map { nodeId ->
            coroutineScope.async {
                nodeId to block(nodeId)
            }
        }
        val results = deferredDeviceResponses.awaitAll()
        // Ids come from a Set, so no key is overwritten; an empty set gives an empty map.
        return results.toMap()
    }
}
