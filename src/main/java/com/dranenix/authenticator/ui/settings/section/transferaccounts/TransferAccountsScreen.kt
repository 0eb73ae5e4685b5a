/*
 * Lays out the section inside the shared settings scaffold, which receives the title, the back
 * navigation and a body built from the state and the two export callbacks.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import settings.SettingsScaffold

@Composable
fun TransferAccountsScreen(
    state: TransferAccountsSectionState,
    modifier: Modifier = Modifier,
    onShowQrExport: () -> Unit = {},
    onShowFileExport: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    SettingsScaffold(
        title = TransferAccountsComposables.contentLambda,
        onNavigateBack = onNavigateBack,
        modifier = modifier,
        content = TransferAccountsSectionContent(state, onShowQrExport, onShowFileExport),
    )
}
