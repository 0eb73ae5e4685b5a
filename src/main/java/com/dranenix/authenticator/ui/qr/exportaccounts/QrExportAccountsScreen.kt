/*
 * Draws the export-to-desktop screen: a top bar with a back button, a message whose title and body
 * switch between single-account and all-accounts wording, and an OK button, plus an extra layer
 * driven by the state's dialog state. Each user action goes to a callback supplied by the caller,
 * so the screen keeps no state of its own.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.qr.ExportConfirmDialog
import app.search.TopAppBar
import app.ui.actionable.ActionableContentLayout
import app.ui.buttons.FilledButton
import app.ui.insets.topBarInsets
import app.ui.layout.SurfaceScaffold
import app.ui.loading.AccountPairingScreen
import app.ui.message.MessageContentDefaults
import app.ui.message.MessageScaffold
import app.ui.modifier.mergeDescendants
import app.ui.res.stringResource
import com.dranenix.authenticator.R

@Composable
fun QrExportAccountsScreen(
    modifier: Modifier = Modifier,
    state: QrExportAccountsState,
    onAction: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    SurfaceScaffold(
        modifier = modifier.mergeDescendants(),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.title_app_settings_phoneDesktopPairing))
                },
                navigationIcon = {
                    IconButton(onClick = onAction) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                windowInsets = topBarInsets(WindowInsets.statusBars),
            )
        },
    ) { padding ->
        ActionableContentLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = padding),
            actions = {
                FilledButton(
                    onClick = onDismiss,
                    text = stringResource(id = R.string.snack_label_OK),
                    testTag = "positive_action",
                )
            },
        ) {
            // The title and the body each pick their string from isInSingleAccountMode, so both
            // always describe the same mode.
            MessageScaffold(
                modifier = Modifier
                    .padding(16.dp),
                iconRes = R.drawable.ic_collection,
                title = stringResource(if (state.isInSingleAccountMode) R.string.title_export_single_account_to_desktop_via_qr else R.string.title_export_accounts_to_desktop_via_qr),
            ) {
                MessageContentDefaults(
                    text = stringResource(if (state.isInSingleAccountMode) R.string.body_export_single_account_to_desktop_via_qr else R.string.body_export_accounts_to_desktop_via_qr),
                    maxLines = 5,
                    testTag = "export_description_text",
                )
            }
        }
    }
    // A null dialog state adds nothing; otherwise the extra layer is emitted alongside the
    // scaffold rather than replacing it.
    state.dialogState?.let {
        when (it) {
            // While loading, the pairing screen is shown together with the message content.
            ExportState.Loading -> AccountPairingScreen()
            ExportState.AccountsNotExported -> {
                // After a failed export, dismissing this dialog calls onRetry; it gets the
                // single-account flag so its wording matches the screen.
                ExportConfirmDialog(
                    onDismissRequest = onRetry,
                    isExportSingleAccount = state.isInSingleAccountMode,
                )
            }
        }
    }
}
