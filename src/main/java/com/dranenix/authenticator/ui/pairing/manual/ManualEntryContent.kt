package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ManualEntryContent(fragment: ManualEntryFragment) {
    // Recomposes on every new state emitted by the view model.
    val state by fragment.viewModel.state.collectAsState()
    val onMessageDismissed = fragment.viewModel::onMessageDismissed
    val navigateBack = fragment.viewModel::navigateBack
    val openHelp = fragment::openHelp
    val onSave = fragment.viewModel::onSave
    val issuerChanged = fragment.viewModel::issuerChanged
    val accountNameModel = fragment.viewModel
    // Adapters are remembered with the view model as key. The same instance survives
    // recomposition, and a new one is built only when the view model instance changes.
    val accountNameChanged = remember(accountNameModel) { AccountNameAdapter(accountNameModel, 0) }
    val secretKeyChanged = fragment.viewModel::secretKeyChanged
    val folderChanged = fragment.viewModel::folderChanged
    val toggleFolderExpandedState = fragment.viewModel::toggleFolderExpandedState
    val periodChanged = fragment.viewModel::periodChanged
    val digitsModel = fragment.viewModel
    // Kind 0 routes digit input into the form's digits field.
    val digitsChanged = remember(digitsModel) { ManualEntryCallbackAdapter(digitsModel, 0) }
    val algorithmModel = fragment.viewModel
    // Picking an algorithm also closes its dropdown.
    val algorithmChanged = remember(algorithmModel) { AlgorithmChangedAdapter(algorithmModel) }
    val toggleAdvancedSettings = fragment.viewModel::toggleAdvancedSettings
    val toggleAlgorithmExpandedState = fragment.viewModel::toggleAlgorithmExpandedState
    val showAdvancedSettings = fragment.viewModel::showAdvancedSettings
    val dismissDialog = fragment.viewModel::dismissDialog
    val replaceModel = fragment.viewModel
    val replaceAccount = remember(replaceModel) { ReplaceAccountAdapter(replaceModel) }
    val showSecretKey = fragment.viewModel::showSecretKey
    val copySecretKeyAndShowMessage = fragment.viewModel::copySecretKeyAndShowMessage
    // Arguments are positional, so their order must match ManualPairingScreen's parameters.
    // toggleAdvancedSettings comes right after the modifier.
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
