/*
 * Screen state that starts as loading with an empty immutable list of items.
 */
package com.dranenix.authenticator.ui.auth_history

import kotlinx.collections.immutable.ImmutableList

data class AuthHistoryState(
    val isLoading: Boolean = true,
    val items: ImmutableList<AuthHistoryListItemData> = kotlinx.collections.immutable.persistentListOf()
)
