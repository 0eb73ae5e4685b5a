/*
 * Holds one immutable snapshot of everything the home screen shows; the defaults describe the
 * first frame: loading, with no dialog, search or message, and an empty item list.
 */
package com.dranenix.authenticator.ui.home

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.promotion.AccountListPromotionWrapper.PromotionUiState
import app.ui2.Message

data class HomeState(
    val isLoading: Boolean = true,
    val dialog: NotificationAlert = NotificationAlert.NoneAlert,
    val isSearchBarShowing: Boolean = false,
    val searchText: String = "",
    val snackbarMessage: Message? = null,
    val alertHeader: PromotionUiState? = null,
    val nextCodePlacementStrategy: CodePlacementStrategy = CodePlacementStrategy.REPLACE_ACCOUNT_NAME,
    val homeListItems: ImmutableList<ListItem> = persistentListOf()
)
