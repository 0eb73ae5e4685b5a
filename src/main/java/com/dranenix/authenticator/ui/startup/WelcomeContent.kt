/*
 * Adapts WelcomeFragment into a composable lambda that fills the available space with
 * StartupScreen. It routes the screen's five actions to the fragment's view model: help, settings,
 * add account, restore accounts and import accounts.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class WelcomeContent(
    val fragment: WelcomeFragment
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The five view-model callbacks are positional and must follow the parameter order of
        // StartupScreen.
        StartupScreen(Modifier.fillMaxSize(), 
            fragment.viewModel::showGetHelpDialog, 
            fragment.viewModel::showSettingsScreen, 
            fragment.viewModel::showAddAccountScreen,  
            fragment.viewModel::showRestoreAccountsScreen,  
            fragment.viewModel::showImportAccountsScreen
        )
    }
}
