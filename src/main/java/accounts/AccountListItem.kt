/*
 * Draws an account as a column of two single-line texts, issuer above account name, each cut with
 * an ellipsis when it is too long.
 */
package accounts

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.util.withResourceName

/** An account's row without a checkbox: its issuer over its account name, as the checkbox row draws them. */
@Composable
fun AccountListItem(issuer: String, accountName: String, modifier: Modifier, testTag: String?) {
    // The caller's modifier carries the test tag through withResourceName.
    Column(modifier.withResourceName(testTag, null)) {
        Text(
            issuer,
            color = LocalAppColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.emphasized,
        )
        // The account name uses the secondary colour and the small body style, under the
        // emphasized issuer.
        Text(
            accountName,
            color = LocalAppColors.current.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.small,
        )
    }
}
