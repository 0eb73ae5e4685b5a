/*
 * Connects the fragment's view model to SetPinContent. It collects the view model's state only
 * while the lifecycle is at least started and passes method references as callbacks, so both back
 * and cancel call navigateBack.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun SetPinScreenContent(fragment: SetPinFragment) {
    val state = fragment.viewModel.state.collectAsStateWithLifecycle().value
    val numberModel = fragment.viewModel
    val onNumberEntered = numberModel::onNumberEntered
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
