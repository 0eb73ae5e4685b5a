/*
 * Fetches the nodes currently connected through the Wear node client and copies them into a List
 * inside a Result; any error other than cancellation comes back as Result.failure.
 */
package wear.nodes

import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class GetAllConnectedNodesLambda(
    val provider: ConnectedWearNodesProvider
) : suspend (CoroutineScope) -> Result<List<Node>> {

    override suspend fun invoke(scope: CoroutineScope): Result<List<Node>> {
        val client = provider.nodeClient
        return try {
            val fut = client.connectedNodes
            val res = fut.await()
            Result.success(res.toList())
        } catch (co: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving a
            // failed Result.
            throw co
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
