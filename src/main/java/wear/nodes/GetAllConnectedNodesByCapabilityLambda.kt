/*
 * Asks the Wear capability client for the nodes that advertise the given capability and wraps the
 * answer in a Result, so callers get a value instead of an exception for every error except
 * cancellation.
 */
package wear.nodes

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class GetAllConnectedNodesByCapabilityLambda(
    val provider: ConnectedWearNodesProvider,
    val nearbyOnly: Boolean,
    val capability: CapabilityType
) : suspend (CoroutineScope) -> Result<Set<Node>> {

    override suspend fun invoke(scope: CoroutineScope): Result<Set<Node>> {
        val client = provider.capabilityClient
        // When nearbyOnly is true, only reachable nodes are returned; when it is false, every node
        // with the capability is returned.
        val mode = if (nearbyOnly) CapabilityClient.FILTER_REACHABLE else CapabilityClient.FILTER_ALL
        return try {
            val fut = client.getCapability(capability.value, mode)
            val res = fut.await()
            Result.success(res.nodes)
        } catch (co: CancellationException) {
            // This catch must stay above the Throwable catch, which would otherwise swallow it, so
            // that coroutine cancellation still propagates.
            throw co
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
