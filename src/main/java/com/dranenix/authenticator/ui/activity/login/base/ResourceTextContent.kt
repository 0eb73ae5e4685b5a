/*
 * Renders a string resource as Text; the challenge screen uses it for the loading dialog's
 * message.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class ResourceTextContent(private val resourceId: Int) {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(resourceId),
        )
    }
}
