/*
 * Renders the app-lock PIN screen from an AppLockPinState: a scaffold with the PIN view in the top
 * bar, a pin pad, and a prompt chosen from state.dialog. Digit taps go to onPinChanged, delete to
 * onEvent and the bottom action button to onCancel. These composables hold no PIN data of their
 * own and only forward clicks to the caller. A separate effect watches the remaining attempt count
 * and shakes the pad when that count falls.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gotit.showGotIt
import app.pin.pinPadScreen
import app.ui.layout.SurfaceScaffold
import app.ui.shake.rememberShakeAnimationState

@Composable
fun AppLockPinContent(
    state: AppLockPinState,
    onPinChanged: (Int) -> Unit,
    onEvent: () -> Unit,
    onCancel: () -> Unit,
    onShowDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Created outside the scaffold so the pin pad and the shake effect below share the same
    // animation state.
    val shakeAnimationState = rememberShakeAnimationState()
    SurfaceScaffold(
        modifier = modifier,
        topBar = {
            PinLockContent(state.pinViewState)
        },
    ) { padding ->
        val contentModifier = Modifier.fillMaxSize().safeDrawingPadding()
            .padding(padding)
            .padding(vertical = 16.dp)

        pinPadScreen(
            pinState = state.pinViewState,
            pinShakeAnimationState = shakeAnimationState,
            description = state.description,
            bottomActionButtonType = state.bottomActionButtonType,
            onNumberClick = onPinChanged,
            onDeleteClick = onEvent,
            onBottomActionButtonClick = onCancel,
            modifier = contentModifier
        )

        // BiometricsInvalidatedState shows a got-it prompt whose click calls onShowDialog, and
        // NoneState draws nothing.
        when (state.dialog) {
            PinLockState.BiometricsInvalidatedState -> {
                showGotIt(
                    onGotItClick = onShowDialog
                )
            }

            PinLockState.NoneState -> {}
        }
    }
    PinShakeAnimationEffect(state.pinViewState.remainingAttempts) {
        shakeAnimationState.performShake(true)
    }
}

// Runs the shake whenever the remaining attempt count drops below the last seen value.
@Composable
internal fun PinShakeAnimationEffect(remainingAttempts: Int, onShake: suspend () -> Unit) {
    val currentOnShake by rememberUpdatedState(onShake)
    // Starts as null so the first run only records the count. For example, opening with 3 attempts
    // does not shake, but a later change from 3 to 2 does.
    val previousAttempts = remember {
        mutableStateOf<Int?>(null)
    }

    LaunchedEffect(remainingAttempts, currentOnShake) {
        val previous = previousAttempts.value
        if (previous == null) {
            previousAttempts.value = remainingAttempts
            return@LaunchedEffect
        }

        if (remainingAttempts < previous) {
            currentOnShake()
        }
        previousAttempts.value = remainingAttempts
    }
}
