package com.dranenix.authenticator.ui.qr.exportscan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.buttons.AppIconButton

internal class NavigateBackContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The arrow is drawn through content, so iconResId stays null. Clicking only invokes
        // onBack.
        AppIconButton(
            onClick = onBack,
            iconResId = null,
            testTag = "navigate_back",
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            },
        )
    }
}
