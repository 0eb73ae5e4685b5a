package polling

import connection.ConnectedWearNodesProvider
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import wear.nodes.CapabilityType

/**
 * The ids of the connected watches (those with [capability] when given), looked up now and again
 * after each [interval]; a lookup that fails emits nothing.
 */
fun ConnectedWearNodesProvider.pollNodes(interval: Duration, capability: CapabilityType? = null): Flow<Set<String>> = flow {
    while (true) {
        val nodes = if (capability == null) getAllConnectedNodes() else getAllConnectedNodesByCapability(capability, false)
        nodes.onSuccess { found -> emit(found.map { it.id }.toSet()) }
        delay(interval)
    }
}
