/*
 * Draws the top bar's back arrow as an icon button that hands each click to the supplied callback.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.buttons.LpaIconButton

internal class NavigateBackContent(private val onBack: () -> Unit) {
    /**
     * The icon has a null content description, so it gives no spoken label of its own; the test
     * tag lets tests find the button.
     */
    @Composable
    operator fun invoke() {
        // Clicking only invokes onBack.
        LpaIconButton(
            onClick = onBack,
            interactionSource = null,
            testTag = "navigate_back",
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            },
        )
    }
}
