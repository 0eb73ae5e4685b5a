/*
 * Holds two reusable composable lambdas for the select-accounts screen: a title text and an add
 * icon.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

val TitleComposable1: @Composable () -> Unit = {
    Text(stringResource(R.string.select_accounts_to_import_title))
}

/**
 * Color.Unspecified leaves the icon untinted, so it keeps its own colors instead of taking the
 * content color.
 */
val IconComposable1: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Add,
        contentDescription = stringResource(R.string.account_list_add_account),
        tint = Color.Unspecified
    )
}
