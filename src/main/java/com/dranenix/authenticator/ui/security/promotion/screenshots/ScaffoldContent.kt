/*
 * Fills the promotion body with a message card padded 16 dp on every side. The card shows the
 * no-screenshots icon, the screenshots-disabled title string and DescriptionContent as its text.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.message.MessageScaffold
import com.dranenix.authenticator.R

@Composable
internal fun ScaffoldContent() {
    MessageScaffold(
        modifier = Modifier.padding(16.dp),
        icon = R.drawable.ic_no_screenshots,
        cardTitle = stringResource(R.string.security_checkup_prefer_not_allowed_screenshots_disabled_title_text),
        content = { DescriptionContent() }
    )
}
