/*
 * Lays out the PIN-setting screen from a SetPinState and routes every user action out through
 * callbacks, holding no state of its own. It remembers one shake animation state and one scaffold
 * state. The shake state goes to both the shake effect and the pin pad, so a shake started by the
 * effect acts on the pad. The scaffold state goes to both the snackbar effect and the scaffold, so
 * queued messages appear in its host.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.material.SnackbarHost
import app.search.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.SurfaceScaffold
import app.ui.shake.rememberShakeAnimationState

@Composable
fun SetPinContent(
    state: SetPinState,
    onBack: () -> Unit,
    onMessageDismissed: (messageId: Long) -> Unit,
    onPinShakeAnimationFinished: () -> Unit,
    onNumberEntered: (number: Int) -> Unit,
    onNumberDeleted: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val animationState = rememberShakeAnimationState()
    val scaffoldState = rememberScaffoldState()

    // The snackbar effect is only in composition while a message is set, so clearing the message
    // removes it.
    state.snackbarMessage?.let { message ->
        SetPinSnackbarEffect(message, scaffoldState, onMessageDismissed)
    }

    SetPinShakeEffect(state, animationState, onPinShakeAnimationFinished)

    SurfaceScaffold(
        modifier = modifier,
        state = scaffoldState,
        topBar = {
            TopAppBar(
                title = { SetPinTopBarContent(state) },
                navigationIcon = { SetPinNavigationIcon(onBack) },
            )
        },
        snackbarHost = { SnackbarHost(it) },
    ) { padding ->
        SetPinScaffoldContent(padding, state, animationState, onNumberEntered, onNumberDeleted, onCancel)
    }
}
