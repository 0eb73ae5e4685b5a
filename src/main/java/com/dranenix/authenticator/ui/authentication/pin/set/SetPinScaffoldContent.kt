/*
 * Fills the scaffold body with the pin pad. It passes in the PIN display state, the shake
 * animation state, the description text and the three input callbacks, and sets cancel as the
 * bottom action.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pin.BottomActionButtonType
import app.pin.pinPadScreen
import app.ui.shake.ShakeAnimationState

@Composable
internal fun SetPinScaffoldContent(
    padding: PaddingValues,
    state: SetPinState,
    animationState: ShakeAnimationState,
    onNumberEntered: (Int) -> Unit,
    onNumberDeleted: () -> Unit,
    onCancel: () -> Unit,
) {
    // Insets apply in this order: the navigation bar inset, then the scaffold's padding, then a
    // further 16 dp above and below.
    val modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()
        .padding(padding)
        .padding(vertical = 16.dp)
    pinPadScreen(
        state.pinViewState,
        animationState,
        state.description,
        BottomActionButtonType.CANCEL,
        onNumberEntered,
        onNumberDeleted,
        onCancel,
        modifier,
    )
}
