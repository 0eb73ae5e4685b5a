/*
 * Shows one tappable row that warns how many accounts are unsupported. It holds a tinted warning
 * icon, a pluralized message that fills the spare width and a small trailing icon. The three are
 * spaced 16dp apart and centered vertically. A tap anywhere on the row goes straight to the
 * caller's onClick.
 */
package app.ui.alerts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon as AccountText
import app.theme.colors.ColorsTheme
import com.dranenix.authenticator.R
import app.typography.LocalAppTypography as Typography

/**
 * A clickable row showing a warning icon, a message with the number of
 * unsupported accounts and a trailing icon.
 *
 * @param count number of unsupported accounts
 * @param modifier Compose modifier
 * @param onClick callback invoked when the row is tapped
 */
@Composable
fun UnsupportedAccountsAlert(
    count: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The click handler and test tag come before the caller's modifier, so any padding the caller
    // adds sits inside the clickable area instead of around it.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .testTag("unsupported_accounts_alert_action")
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Theme colors are read once here and shared by both icons and the text.
        val colorsTheme = ColorsTheme.current
        AccountText(
            painter = painterResource(R.drawable.ic_warning_dog_512),
            contentDescription = stringResource(R.string.lp_authenticator),
            tint = colorsTheme.icon.warning,
        )
        // count is passed twice, once to choose the plural form and once as the format argument,
        // so for 3 both come from 3; weight(1f) gives the text all width left after the icons,
        // pushing the trailing icon to the end.
        Text(
            text = pluralStringResource(
                R.plurals.unsupported_accounts_alert_body,
                count,
                count
            ),
            modifier = Modifier.weight(1f),
            color = colorsTheme.text.primary,
            style = Typography.current.body.regular,
        )
        // Only the trailing icon gets a fixed 12dp size; the leading icon has no size modifier and
        // keeps AccountText's own sizing.
        AccountText(
            painter = painterResource(R.drawable.ic_more_512),
            contentDescription = stringResource(R.string.lp_authenticator),
            modifier = Modifier.size(12.dp),
            tint = colorsTheme.icon.secondary,
        )
    }
}
