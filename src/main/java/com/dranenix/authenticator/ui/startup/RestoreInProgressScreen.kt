/*
 * Renders the restore-in-progress screen. A scaffold with fixed top bar and content is always
 * drawn, and then the UiState selects at most one AuthDialogs dialog to show on top. Each dialog's
 * buttons are wired to the callbacks passed in by the caller.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alerts.AuthDialogs
import app.ui.layout.SurfaceScaffold
import app.util.mergeDescendants
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment.UiState

@Composable
fun RestoreInProgressScreen(
    state: UiState,
    modifier: Modifier,
    onCancel: () -> Unit,
    onInstallLastPass: () -> Unit,
    onGoToPlayStore: () -> Unit,
    onLogin: () -> Unit,
    onSwitchAccount: () -> Unit,
    onConfirmAccount: () -> Unit,
    onCancelConfirmAccount: () -> Unit
) {
    // The scaffold does not depend on the state, so it stays in place underneath whichever dialog
    // the state selects.
    SurfaceScaffold(
        modifier = modifier.mergeDescendants(), 
        topBar = RestoreScreenSingletons.middleContent,
        content = RestoreScreenSingletons.outerContent
    )
    // The install, update and login dialogs share onCancel. The confirm-email dialog takes its own
    // cancel callback and an extra switch-account action.
    when (state) {
        is UiState.ConfirmAccountDialog -> {
            AuthDialogs.showConfirmEmailDialog(
                false,
                state.email,
                onConfirmAccount,
                onSwitchAccount,
                onCancelConfirmAccount
            )
        }

        is UiState.LpNotInstalledDialog -> {
            AuthDialogs.showInstallLastPassDialog(false, onInstallLastPass, onCancel)
        }

        is UiState.LpUpdateRequiredDialog -> {
            AuthDialogs.showGoToPlayStoreDialog(false, onGoToPlayStore, onCancel)
        }

        is UiState.NotLoggedInDialog -> {
            AuthDialogs.showLoginDialog(false, onLogin, onCancel)
        }

        // The remaining states show no dialog
        else -> Unit
    }
}
