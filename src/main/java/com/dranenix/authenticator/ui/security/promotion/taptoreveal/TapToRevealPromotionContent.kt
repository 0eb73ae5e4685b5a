/*
 * Connects the tap-to-reveal promotion screen to its view model. It collects the state flow with
 * lifecycle awareness, maps Back and Dismiss to plain navigation, and maps Enable to saving the
 * setting and then leaving.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun TapToRevealPromotionContent(fragment: TapToRevealPromotionFragment) {
    // Reading value during composition re-renders the screen on every new state, and collection
    // stops while the lifecycle is below started.
    with(fragment.viewModel) {
        TapToRevealPromotionScreen(
            state = enabledFlow.collectAsStateWithLifecycle().value,
            modifier = Modifier.fillMaxSize(),
            onBack = ::navigateBack,
            onDismiss = ::navigateBack,
            onEnable = ::enableTapToRevealAndNavigateBack
        )
    }
}
