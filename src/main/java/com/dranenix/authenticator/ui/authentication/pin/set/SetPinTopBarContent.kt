/*
 * Shows the state's toolbar title as plain text in the top bar.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SetPinTopBarContent(
    state: SetPinState,
) {
    Text(state.toolbarTitle)
}
