/*
 * Supplies the back arrow as composable content that calls the given callback when tapped.
 */
package com.dranenix.authenticator.ui.auth_history

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal fun navigateBackButton(onNavigateBack: () -> Unit): @Composable () -> Unit = {
    IconButton(
        onClick = onNavigateBack,
        modifier = Modifier.testTag("navigate_back"),
        content = AuthHistoryComposables.iconLambda
    )
}
