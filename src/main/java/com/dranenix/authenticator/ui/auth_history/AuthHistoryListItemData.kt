/*
 * Data for one history row; ip, browser and location may be null.
 */
package com.dranenix.authenticator.ui.auth_history

data class AuthHistoryListItemData(
    val statusRes: AuthHistoryStatus,
    val date: String,
    val ip: String?,
    val browser: String?,
    val location: String?
)
