/*
 * Renders the screen title centred across the full width and 8 dp below the top, in the primary
 * text colour that LocalAppColors supplies at composition time.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.util.withResourceName
import com.dranenix.authenticator.R

@Composable
internal fun TitleContent() {
    Text(
        text = stringResource(R.string.dont_allow_screenshots_promotion_title_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .withResourceName(
                baseName = "dont_allow_screenshots_promotion",
                suffix = "label_text",
            ),
        color = LocalAppColors.current.text.primary,
        textAlign = TextAlign.Center
    )
}
