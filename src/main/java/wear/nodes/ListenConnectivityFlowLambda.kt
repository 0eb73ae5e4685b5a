/*
 * Flow producer that queries the nodes with the WEAR_APP capability, passes that Result and the
 * producer scope to d0_2.u, then registers with the capability client a ConnectivityListener built
 * on the same scope.
 */
package wear.nodes

import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ListenConnectivityFlowLambda(
    val provider: ConnectedWearNodesProvider
) : suspend (ProducerScope<Result<Set<Node>>>) -> Unit {

    // Sends the current nodes first, then follows capability changes until the flow is closed.
    override suspend fun invoke(scope: ProducerScope<Result<Set<Node>>>) {
        val result = provider.getAllConnectedNodesByCapability(CapabilityType.WEAR_APP, true)
        d0_2.u(scope, result)
        val listener = ConnectivityListener(scope)
        provider.capabilityClient.addListener(listener)
        // Suspends until the flow is closed or cancelled, then runs RemoveConnectivityListener
        // with this provider and the listener added above.
        scope.awaitClose(RemoveConnectivityListener(provider, listener))
    }
}
