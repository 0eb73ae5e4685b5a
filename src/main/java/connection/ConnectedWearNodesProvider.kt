package connection

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import wear.nodes.CapabilityType
import wear.nodes.GetAllConnectedNodesByCapabilityLambda
import wear.nodes.GetAllConnectedNodesLambda

/**
 * The watch nodes connected to the phone, all of them or those with a capability.
 */
class ConnectedWearNodesProvider(
    val nodeClient: NodeClient,
    val capabilityClient: CapabilityClient,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getAllConnectedNodes(): Result<List<Node>> =
        withContext(dispatcher) { GetAllConnectedNodesLambda(this@ConnectedWearNodesProvider)(this) }

    /** Nodes with the capability (the watch app when null); only reachable ones when nearbyOnly. */
    suspend fun getAllConnectedNodesByCapability(capability: CapabilityType?, nearbyOnly: Boolean): Result<Set<Node>> =
        withContext(dispatcher) {
            GetAllConnectedNodesByCapabilityLambda(this@ConnectedWearNodesProvider, nearbyOnly, capability ?: CapabilityType.WEAR_APP)(this)
        }
}
