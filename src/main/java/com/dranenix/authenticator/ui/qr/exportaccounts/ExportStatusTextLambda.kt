/*
 * A callable composable that shows one hint string. It uses the single-account text when the state
 * captured at construction is in single-account mode, and the general export hint otherwise.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

class ExportStatusTextLambda(private val state: QrExportAccountsState) {
  @Composable()
  operator fun invoke() {
    Text(
      stringResource(
        if (state.isInSingleAccountMode) R.string.action_export_account_or else
          R.string.action_export_account_hint
      )
    )
  }
}
