/*
 * Description slot of the login message, run inside MessageScope. It stacks the login description
 * text, given to MessageContentDefaults along with 5, then a fixed 32 dp gap, then a full-width
 * callout that holds the login_to_lastpass text resource.
 */
package ui.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.DefaultCallout
import message.MessageContentDefaults
import app.ui.message.MessageScope
import resources.textResource

internal val LoginDescriptionContent: @Composable MessageScope.() -> Unit = {
    MessageContentDefaults(
        stringResource(R.string.login_to_lastpass_description),
        5,
        tag = "login_to_lastpass_description_text",
    )
    Spacer(Modifier.height(32.dp))
    DefaultCallout(
        text = textResource(R.string.login_to_lastpass),
        modifier = Modifier.fillMaxWidth(),
        tag = "login_to_lastpass",
    )
}
