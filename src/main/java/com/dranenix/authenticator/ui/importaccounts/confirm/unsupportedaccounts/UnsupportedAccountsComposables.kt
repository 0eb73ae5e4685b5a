/*
 * Holds the top bar's title text and back-arrow icon as composable lambdas stored in an object.
 * UnsupportedAccountsTopBar passes these same instances to TopAppBar and Button.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.theme.colors.LocalAppColors

object UnsupportedAccountsComposables {

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.accounts_to_be_imported)
        )
    }

    /**
     * The tint is read from LocalAppColors when the lambda runs, so it follows the provided theme
     * colors.
     */
    val navigationIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.pin_delete),
            tint = LocalAppColors.current.icon.primary
        )
    }
}
