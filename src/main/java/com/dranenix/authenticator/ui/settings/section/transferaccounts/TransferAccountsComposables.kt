/*
 * Holds the composable that renders the transfer-accounts section title from a string resource,
 * for use by the settings scaffold.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object TransferAccountsComposables {
    // Title shown in the section's top bar
    val contentLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.lp_settings_transfer_accounts_text))
    }
}
