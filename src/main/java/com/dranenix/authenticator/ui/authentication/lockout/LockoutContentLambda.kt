/*
 * Compose entry point for the lockout fragment. It collects the fragment's lockoutState and draws
 * LockoutScreen at full size, recomposing on each new countdown text.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
internal fun LockoutContentLambda(
    fragment: AppLockLockoutFragment
) {
    val lockoutViewModel = fragment.lockoutViewModel
    val lockoutState by lockoutViewModel.lockoutState.collectAsState()

    LockoutScreen(
        modifier = Modifier.fillMaxSize(),
        state = lockoutState
    )
}
