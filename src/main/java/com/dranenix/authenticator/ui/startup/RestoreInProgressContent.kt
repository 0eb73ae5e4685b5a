/*
 * Adapts RestoreInProgressFragment into a composable lambda. Each composition collects the view
 * model's state flow with lifecycle awareness and passes the current value, together with
 * view-model and fragment callbacks, to RestoreInProgressScreen.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class RestoreInProgressContent(
    val fragment: RestoreInProgressFragment
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The arguments are positional. The same fragment handler fills both the install and the
        // Play Store slots, so both dialogs lead to one action.
        RestoreInProgressScreen(
            fragment.viewModel.stateFlow.collectAsStateWithLifecycle().value,
            Modifier.fillMaxSize(),
            fragment.viewModel::cancelRestore,
            fragment::onGoToLastPassPwmPlayStorePage,
            fragment::onGoToLastPassPwmPlayStorePage,
            fragment::onLoginToLastPass,
            fragment::onSwitchDifferentAccount,
            fragment::onConfirmAccount,
            fragment::onCancelConfirmAccount
        )
    }
}
