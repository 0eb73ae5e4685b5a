package wear.nodes

import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider

/**
 * Suspending call into [ConnectedWearNodesProvider.getAllConnectedNodesByCapability].
 *
 * @property provider The provider used to retrieve connected node information.
 */
class GetAllConnectedNodesByCapabilityContinuation(
    val provider: ConnectedWearNodesProvider
) : suspend () -> Result<Set<Node>> {

    /**
     * Passes null and false. The connectivity listener instead passes CapabilityType.WEAR_APP and
     * true.
     */
    override suspend fun invoke(): Result<Set<Node>> =
        provider.getAllConnectedNodesByCapability(null, false)
}
