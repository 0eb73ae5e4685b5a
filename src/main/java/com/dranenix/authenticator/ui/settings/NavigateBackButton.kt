/*
 * Returns a composable that draws a bordered button with navigateBackIcon as its content and calls
 * onNavigateBack when clicked.
 */
package com.dranenix.authenticator.ui.settings

import androidx.compose.runtime.Composable
import buttons.ButtonWithBorder

internal fun navigateBackButton(
    onNavigateBack: () -> Unit
): @Composable () -> Unit = {
    ButtonWithBorder(
        onClick = onNavigateBack,
        interactionSource = null,
        contentDescription = "navigate_back",
        content = navigateBackIcon
    )
}
