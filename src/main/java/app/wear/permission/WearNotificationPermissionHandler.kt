/*
 * Checks whether connected watches have granted notification permission and asks them to request
 * it. The check path finds connected nodes, sends each node a check request, reduces each reply to
 * a boolean, then sorts the node IDs into one of three outcomes. The request path uses the same
 * node lookup but sends a one-way message to every node.
 */
package app.wear.permission

import app.text.PermissionMessageType
import app.text.PermissionRequestType
import app.wear.permission.PermissionCheckResult.GrantedOnEveryWatch
import app.wear.permission.PermissionCheckResult.GrantedOnSomeWatch
import app.wear.permission.PermissionCheckResult.NotGranted
import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator

internal class WearNotificationPermissionHandler(
    private val wearClient: WearMessageCommunicator,
    private val permissionRepository: ConnectedWearNodesProvider,
) {

    /**
     * mapCatching turns exceptions from either step, including the empty-map check in
     * toPermissionState, into a failed Result instead of throwing.
     */
    suspend fun checkPermissionStateOnWatches(): Result<PermissionCheckResult> =
        getAuthenticatorNodes()
            .mapCatching { connectedNodes -> checkPermissionStates(connectedNodes.toNodeIds()) }
            .mapCatching { nodeIdToPermissionStatus -> nodeIdToPermissionStatus.toPermissionState() }

    suspend fun checkPermissionStates(
        connectedNodes: Set<String>,
    ): Map<String, Boolean> =
        wearClient
            .sendMultipleNodesInternal(connectedNodes) { nodeId ->
                wearClient.sendRequest(
                    nodeId,
                    PermissionMessageType.NOTIFICATION_PERMISSION_CHECK,
                    byteArrayOf(),
                )
            }
            // A watch reports a granted permission with a leading byte of 1; failed requests count as not granted.
            .mapValues { (_, response) -> response.map { payload -> payload?.firstOrNull() == 1.toByte() }.getOrDefault(false) }

    suspend fun getAuthenticatorNodes(): Result<Set<Node>> =
        permissionRepository.getAllConnectedNodesByCapability(null, true)

    /**
     * A node-lookup failure is returned as a failure. Because this uses map rather than
     * mapCatching, exceptions thrown while sending propagate, and per-node send outcomes are
     * dropped.
     */
    suspend fun launchRequestPermissionOnWatches(): Result<Unit> =
        getAuthenticatorNodes()
            .map { connectedNodes ->
                wearClient.sendMultipleNodesInternal(connectedNodes.toNodeIds()) { nodeId ->
                    wearClient.sendMessage(
                        nodeId,
                        PermissionRequestType.REQUEST_NOTIFICATION_PERMISSION,
                        byteArrayOf(),
                    )
                }
            }
            .map { }

    /**
     * IDs are collected into a set, so duplicate IDs collapse to one entry.
     */
    private fun Set<Node>.toNodeIds(): Set<String> = map { it.id }.toSet()

    /**
     * Example: {a=true, b=false} gives GrantedOnSomeWatch(granted={a}, notGranted={b}), and
     * {a=true} gives GrantedOnEveryWatch({a}).
     */
    private fun Map<String, Boolean>.toPermissionState(): PermissionCheckResult {
        // An empty map throws IllegalStateException, which the caller's mapCatching turns into a
        // failure.
        check(this.isNotEmpty()) { "No connected Node found" }
        val grantedNodes = filterValues { it == true }.keys
        val nonGrantedNodes = filterValues { it == false }.keys

        // Since the map is non-empty, at most one set is empty, so the first two branches never
        // both match.
        return when {
            nonGrantedNodes.isEmpty() -> GrantedOnEveryWatch(grantedNodes)
            grantedNodes.isEmpty() -> NotGranted(nonGrantedNodes)
            else -> GrantedOnSomeWatch(grantedOnNodeIds = grantedNodes, notGrantedOnNodeIds = nonGrantedNodes)
        }
    }
}
