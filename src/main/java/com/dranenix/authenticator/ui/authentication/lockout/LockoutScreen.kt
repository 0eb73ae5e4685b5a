/*
 * Draws the lockout screen as a padded, centred column holding a title in the theme's error
 * colour, a description and the countdown text. Only the countdown depends on AppLockLockoutState;
 * the title and description come from string resources.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.typography.LocalAppTypography
import app.util.withResourceName
import com.dranenix.authenticator.R

@Composable
internal fun LockoutScreen(
    state: AppLockLockoutState,
    modifier: Modifier
) {
    val title = stringResource(R.string.lockout_title)
    val description = stringResource(R.string.unlock_later_body)
    val textColor = MaterialTheme.colorScheme.error

    // Extends the caller's modifier and applies fillMaxSize again. The "lockout_locked" test tag
    // matches the screen name used for the timer text's resource name below.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp).testTag("lockout_locked"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = textColor, textAlign = TextAlign.Center, style = LocalAppTypography.current.title.large)
        Text(text = description, textAlign = TextAlign.Center, style = LocalAppTypography.current.body.regular)
        // The only part that changes with each tick; it recomposes when remainingSecondsText
        // changes.
        Text(
            text = state.remainingSecondsText,
            modifier = Modifier
                .withResourceName("lockout_locked", "timer_text"),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title.large
        )
    }
}
