package wear.nodes

import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider

/**
 * Suspending call that retrieves all connected nodes from [provider].
 *
 * @property provider The provider that supplies the connected nodes.
 */
class GetAllConnectedNodesContinuation(
    val provider: ConnectedWearNodesProvider
) : suspend () -> Result<List<Node>> {

    /**
     * Returns the provider's result unchanged, so any failure it reports passes straight to the
     * caller.
     */
    override suspend fun invoke(): Result<List<Node>> = provider.getAllConnectedNodes()
}
