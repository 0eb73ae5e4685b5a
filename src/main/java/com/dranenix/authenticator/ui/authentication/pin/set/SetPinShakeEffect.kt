/*
 * Plays one shake each time pinShakeAnimationInProgress turns true, then calls the finish
 * callback. The effect is keyed on the flag, so if the flag flips back to false mid-shake, the
 * effect is cancelled before the callback runs.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.shake.ShakeAnimationState

@Composable
internal fun SetPinShakeEffect(
    state: SetPinState,
    animationState: ShakeAnimationState,
    onPinShakeAnimationFinished: () -> Unit,
) {
    LaunchedEffect(state.pinShakeAnimationInProgress) {
        if (state.pinShakeAnimationInProgress) {
            animationState.performShake(true)
            onPinShakeAnimationFinished()
        }
    }
}
