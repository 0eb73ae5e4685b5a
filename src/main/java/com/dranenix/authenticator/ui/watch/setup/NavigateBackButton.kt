package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import buttons.NavigationButton

@Composable
fun NavigateBackButton(onNavigateBack: () -> Unit) {
    NavigationButton(
        onClick = onNavigateBack,
        contentDescription = null,
        testTag = "navigate_back",
    ) {
        // Both descriptions are null; the test tag "navigate_back" is what identifies this button
        // in UI tests.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
