/*
 * Draws the top bar's back button, which calls onBack when tapped; the test tag lets UI tests find
 * it, and the icon has no content description.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun SetPinNavigationIcon(
    onBack: () -> Unit,
) {
    IconButton(onClick = onBack, modifier = Modifier.testTag("navigate_back")) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
