/*
 * Chooses between two renderings of an item's name line: when isVisible is true it hands codeTitle
 * and accountName to nextPasscodeText, otherwise it draws codeText itself.
 */
package app.home.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors.LocalColors
import app.typography.LocalAppTypography
import app.util.withResourceName

class AccountNameContent(
    val codeTitle: String?,
    val accountName: String,
    val codeText: String
) {
    @Composable
    operator fun invoke(
        animatedContent: AnimatedContentScope,
        isVisible: Boolean
    ) {
        if (isVisible) {
            nextPasscodeText(codeTitle, null, accountName)
        } else {
            val colors = LocalColors.current
            // A single line with softWrap off and ellipsis overflow, so a long codeText is cut at
            // the row width instead of wrapping; the resource name tag comes from accountName.
            Text(
                text = codeText,
                modifier = Modifier.withResourceName(accountName, "account_name_text"),
                color = colors.text.secondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalAppTypography.current.body.regular
            )
        }
    }
}
