package com.dranenix.authenticator.ui.auth_history

import Bc.b_2

/**
 * Defaults to loading with an empty list, so the first frame is not mistaken for "no history".
 */
data class AuthHistoryState(
    val isLoading: Boolean = true,
    val items: b_2<AuthHistoryListItemData> = kotlinx.collections.immutable.persistentListOf()
)
