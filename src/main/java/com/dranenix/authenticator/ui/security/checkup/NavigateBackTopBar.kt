/*
 * The back button in the top bar: an outlined button tagged navigate_back that shows the shared
 * back arrow icon.
 */
package com.dranenix.authenticator.ui.security.checkup

import androidx.compose.runtime.Composable
import buttons.OutlinedButton

@Composable
fun NavigateBackTopBar(onNavigateBack: () -> Unit) {
    OutlinedButton(
        onClick = onNavigateBack,
        interactionSource = null,
        tag = "navigate_back",
        content = MitaLinComposables.navigateBackIcon,
    )
}
