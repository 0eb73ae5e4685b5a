/*
 * Shows the centred welcome text, tagged for UI tests and styled from the app's typography and
 * colour locals. When asked, it adds a bottom spacer whose height follows the window's height
 * class.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.message.MessageScope
import windowsize.LocalWindowSizeClass
import windowsize.WindowHeightSizeClass

@Composable
fun MessageScope.WelcomeMessageContent(
    showBottomSpacer: Boolean
) {
    this.run {
        Text(
            text = stringResource(id = R.string.welcome_add_your_first_account),
            modifier = Modifier.testTag("add_your_first_account_description_text"),
            style = LocalAppTypography.current.body.regular,
            color = LocalAppColors.current.text.primary,
            textAlign = TextAlign.Center
        )
        if (showBottomSpacer) {
            // For example, a COMPACT height class gives a 16dp spacer, while any other height
            // class gives 72dp.
            Spacer(modifier = Modifier.height(if (LocalWindowSizeClass.current.heightSizeClass == WindowHeightSizeClass.COMPACT) 16.dp else 72.dp))
        }
    }
}
