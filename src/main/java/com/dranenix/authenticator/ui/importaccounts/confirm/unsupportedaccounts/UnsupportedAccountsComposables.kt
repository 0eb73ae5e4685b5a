package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import e1.t_2
import F0.a_2

/**
 * Held once in an object, so every caller gets the same lambda instances rather than new ones on
 * each recomposition.
 */
object UnsupportedAccountsComposables {

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.accounts_to_be_imported)
        )
    }

    val navigationIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.a(),
            contentDescription = stringResource(2131951924),
            tint = t_2.d
        )
    }
}
