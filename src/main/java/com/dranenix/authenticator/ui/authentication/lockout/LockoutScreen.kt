package com.dranenix.authenticator.ui.authentication.lockout

import app.ui.actionable.IconSpec
import actionable.ResultContentScreen
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import colors.LocalAppColors
import com.dranenix.authenticator.R
import modifiers.withResourceName
import typography.LocalTypography

@Composable
internal fun LockoutScreen(
    state: AppLockLockoutState,
    modifier: Modifier
) {
    val icon = IconSpec(
        R.drawable.ic_disabled,
        false
    )
    val title = stringResource(R.string.lockout_title)
    val description = stringResource(R.string.unlock_later_body)
    // Only the title uses the danger colour; the countdown text sets its own colour.
    val textColor = LocalAppColors.current.surfaceColors.dangerPrimary

    ResultContentScreen(
        modifier = modifier,
        icon = icon,
        title = title,
        titleColor = textColor,
        description = description,
        testTag = "lockout_locked"
    ) {
        // Resource names reuse the screen's "lockout_locked" test tag plus "timer_text", so UI
        // tests can find the countdown; changing either breaks those lookups.
        Text(
            text = state.remainingSecondsText,
            modifier = Modifier
                .withResourceName("lockout_locked", "timer_text"),
            color = Color.d,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.heading.custom
        )
    }
}
