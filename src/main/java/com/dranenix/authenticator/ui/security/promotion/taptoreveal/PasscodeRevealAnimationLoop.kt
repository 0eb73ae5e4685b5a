package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Sets the flow to true for one second and to false for three, repeating while the scope is active.
internal suspend fun CoroutineScope.passcodeRevealAnimationLoop(viewModel: TapToRevealPromotionViewModel) {
    val _enabled = viewModel.enabledFlowSource
    // isActive is checked only between cycles. A cancellation during delay also ends the loop,
    // because delay throws.
    while (isActive) {
        _enabled.value = true
        delay(1_000L)
        _enabled.value = false
        delay(3_000L)
    }
}
