/*
 * Shows the checkup title above a centred description whose wording depends on how many items
 * still need action out of the total.
 */
package security.checkup.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import com.dranenix.authenticator.R
import typography.LocalAppTypography

@Composable
internal fun checkupHeader(
    remainderCount: Int,
    totalCount: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Test tags on both texts let UI tests find them by fixed names.
        Text(
            text = stringResource(id = R.string.security_checkup_header),
            modifier = Modifier
                .testTag("header_title_text"),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.heading.regular,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = when (remainderCount) {
                0 -> stringResource(id = R.string.security_checkup_description_no_action_needed)
                totalCount -> stringResource(
                    id = R.string.security_checkup_description_all_action_needed,
                    totalCount
                )

                else -> stringResource(
                    id = R.string.security_checkup_description_partial_action_needed,
                    remainderCount
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .testTag("header_description_text"),
            textAlign = TextAlign.Center,
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.body.regular
        )
    }

}
