package com.dranenix.authenticator.ui.home

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.cancel
import screen.ScreenScope

// Cancels the owner's coroutine scope when disposed.
class JobCancelOnDispose(
    val owner: ScreenScope
) : DisposableEffectResult {
    override fun dispose() {
        // The whole scope is cancelled, so every coroutine launched in it stops on disposal.
        owner.scope.cancel(null)
    }
}
