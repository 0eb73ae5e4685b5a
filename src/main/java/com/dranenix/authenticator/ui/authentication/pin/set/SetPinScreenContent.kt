package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun SetPinScreenContent(fragment: SetPinFragment) {
    val state = fragment.viewModel.state.collectAsStateWithLifecycle().value
    val numberModel = fragment.viewModel
    // Keyed on the view model so recomposition reuses one function object; kind 0 sends each digit
    // to the PIN entry branch.
    val onNumberEntered = remember(numberModel) {
        SetPinFunction(1, numberModel, SetPinViewModel::class.java, "onNumberEntered", "onNumberEntered(I)V", 0, 0)
    }
    SetPinContent(
        state = state,
        onBack = fragment.viewModel::navigateBack,
        onMessageDismissed = fragment.viewModel::onMessageDismissed,
        onPinShakeAnimationFinished = fragment.viewModel::onPinShakeAnimationFinished,
        onNumberEntered = onNumberEntered,
        onNumberDeleted = fragment.viewModel::onNumberDeleted,
        onCancel = fragment.viewModel::navigateBack,
    )
}
