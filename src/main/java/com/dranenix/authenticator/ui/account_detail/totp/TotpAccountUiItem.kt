/*
 * Display flags for one account: star filled and auth-history row visible.
 */
package com.dranenix.authenticator.ui.account_detail.totp

data class TotpAccountUiItem(
    val isFavorite: Boolean = false,
    val showAuthHistory: Boolean = false
)
