/*
 * Builds the floating add-account button. It keeps clear of the navigation bar, adds padding, sets
 * its size, carries the test tag "add" and holds the plus icon.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import components.AccountListFab

@Composable
fun HomeFabLambda(
    fabPadding: Dp,
    fabSize: Dp,
    onAddAccount: () -> Unit,
    addAccountIconSize: Dp
) {
    // Padding comes before size in the chain, so fabSize is the size of the button itself, and the
    // insets and fabPadding sit outside it.
    AccountListFab(
        onAddAccount = onAddAccount,
        modifier = Modifier.navigationBarsPadding()
            .padding(fabPadding)
            .size(fabSize),
        testTag = "add"
    ) {
        HomeFabIconLambda(addAccountIconSize = addAccountIconSize)
    }
}
