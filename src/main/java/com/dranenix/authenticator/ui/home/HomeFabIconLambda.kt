/*
 * Draws the plus icon of the add-account button at the size it is given, with the add-account
 * string as its accessibility label.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dranenix.authenticator.R

@Composable
fun HomeFabIconLambda(
    addAccountIconSize: Dp
) {
    // The one size value sets both the width and the height of the icon.
    Icon(
        painter = painterResource(R.drawable.ic_fab_plus),
        contentDescription = stringResource(R.string.account_list_add_account),
        modifier = Modifier.size(addAccountIconSize)
    )
}
