/*
 * Defines three outcomes of checking notification permission across watches, each holding the node
 * IDs in that state.
 */
package app.wear.permission

sealed interface PermissionCheckResult {
    data class NotGranted(val nodeIds: Set<String>) : PermissionCheckResult
    data class GrantedOnSomeWatch(
        val grantedOnNodeIds: Set<String>,
        val notGrantedOnNodeIds: Set<String>,
    ) : PermissionCheckResult

    data class GrantedOnEveryWatch(val nodeIds: Set<String>) : PermissionCheckResult
}
