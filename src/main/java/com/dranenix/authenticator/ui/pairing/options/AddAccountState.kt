/*
 * Search bar visibility and query text, hidden and empty by default.
 */
package com.dranenix.authenticator.ui.pairing.options

data class AddAccountState(
    val isSearchBarShowing: Boolean = false,
    val searchText: String = "",
)
