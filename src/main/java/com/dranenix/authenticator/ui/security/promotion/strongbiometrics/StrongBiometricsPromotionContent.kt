/*
 * Wires the strong-biometrics promotion screen to its fragment and view model: Back and Cancel
 * both pop navigation, while Enable asks the fragment to open the system enrollment flow.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StrongBiometricsPromotionContent(fragment: StrongBiometricsPromotionFragment) {
    // Inside with, the bare ::navigateBack references resolve against the view model, while Enable
    // has to go through the fragment because the launcher is held there.
    with(fragment.viewModel) {
        StrongBiometricsPromotionScreen(
            modifier = Modifier.fillMaxSize(),
            onBack = ::navigateBack,
            onEnable = fragment::showEnableStrongBiometricsSettingsScreen,
            onCancel = ::navigateBack
        )
    }
}
