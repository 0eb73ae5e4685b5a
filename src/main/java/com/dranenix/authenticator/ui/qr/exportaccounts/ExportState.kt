/*
 * The two non-null export dialog states; null elsewhere means no dialog.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

sealed interface ExportState {
  data object Loading: ExportState

  data object AccountsNotExported: ExportState
}
