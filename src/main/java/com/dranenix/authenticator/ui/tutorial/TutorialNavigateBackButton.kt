/*
 * Wraps the shared icon button with the back-arrow icon and the fixed test tag "navigate_back",
 * and forwards clicks to onNavigateBack.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.runtime.Composable
import app.ui.buttons.LpaIconButton

@Composable
internal fun TutorialNavigateBackButton(onNavigateBack: () -> Unit) {
    LpaIconButton(
        onClick = onNavigateBack,
        interactionSource = null,
        testTag = "navigate_back",
        content = TutorialComposableSingletons.lambda3
    )
}
