/*
 * Shows a back-arrow icon button that runs the given callback when tapped, and tags it so UI tests
 * can find it.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun NavigateBackButton(onNavigateBack: () -> Unit) {
    IconButton(
        onClick = onNavigateBack,
        modifier = Modifier.testTag("navigate_back"),
    ) {
        // With a null content description, the arrow gives screen readers no label of its own.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
