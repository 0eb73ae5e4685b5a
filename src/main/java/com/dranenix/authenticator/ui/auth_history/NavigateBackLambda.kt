package com.dranenix.authenticator.ui.auth_history

import androidx.compose.runtime.Composable
import app.components.NavigationButton

/**
 * The navigate_back test tag lets UI tests find this button.
 */
internal fun navigateBackButton(onNavigateBack: () -> Unit): @Composable () -> Unit = {
    NavigationButton(
        onClick = onNavigateBack,
        contentDescription = null,
        testTag = "navigate_back",
        content = AuthHistoryComposables.navigateBackContent
    )
}
