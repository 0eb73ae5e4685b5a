/*
 * Renders the manual pairing screen for a fragment, giving it the view model's current state and a
 * set of callbacks. Every callback is a bound method reference, so an event from the screen calls
 * straight into the object it was taken from. Only openHelp goes to the fragment; all the others
 * go to the view model.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun ManualEntryContent(fragment: ManualEntryFragment) {
    // collectAsState subscribes while this composable stays in composition and recomposes it each
    // time the view model emits a new state.
    val state by fragment.viewModel.state.collectAsState()
    val onMessageDismissed = fragment.viewModel::onMessageDismissed
    val navigateBack = fragment.viewModel::navigateBack
    val openHelp = fragment::openHelp
    val onSave = fragment.viewModel::onSave
    val issuerChanged = fragment.viewModel::issuerChanged
    val accountNameChanged = fragment.viewModel::accountNameChanged
    val secretKeyChanged = fragment.viewModel::secretKeyChanged
    val folderChanged = fragment.viewModel::folderChanged
    val toggleFolderExpandedState = fragment.viewModel::toggleFolderExpandedState
    val periodChanged = fragment.viewModel::periodChanged
    val digitsChanged = fragment.viewModel::digitsChanged
    val algorithmChanged = fragment.viewModel::algorithmChanged
    val toggleAdvancedSettings = fragment.viewModel::toggleAdvancedSettings
    val toggleAlgorithmExpandedState = fragment.viewModel::toggleAlgorithmExpandedState
    val showAdvancedSettings = fragment.viewModel::showAdvancedSettings
    val dismissDialog = fragment.viewModel::dismissDialog
    val replaceAccount = fragment.viewModel::replaceAccount
    val showSecretKey = fragment.viewModel::showSecretKey
    val copySecretKeyAndShowMessage = fragment.viewModel::copySecretKeyAndShowMessage
    // Arguments are positional, so their order must match ManualPairingScreen's parameter list;
    // toggleAdvancedSettings comes right after the modifier, not where it is declared above.
    ManualPairingScreen(
        state,
        Modifier.fillMaxSize(),
        toggleAdvancedSettings,
        onMessageDismissed,
        navigateBack,
        openHelp,
        onSave,
        issuerChanged,
        accountNameChanged,
        secretKeyChanged,
        folderChanged,
        toggleFolderExpandedState,
        periodChanged,
        digitsChanged,
        algorithmChanged,
        toggleAlgorithmExpandedState,
        showAdvancedSettings,
        dismissDialog,
        replaceAccount,
        showSecretKey,
        copySecretKeyAndShowMessage
    )
}
