/*
 * Shows the welcome title string, tagged for tests, in the app's typography and colours.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R

/**
 * The welcome screen's title in the top app bar.
 */
@Composable
fun Title() {
    // Style and colour are read from the current composition locals, so the title follows whatever
    // theme encloses it.
    Text(
        text = stringResource(R.string.welcome_title),
        modifier = Modifier.testTag("welcome_title"),
        style = LocalAppTypography.current.title.medium,
        color = LocalAppColors.current.text.primary,
    )
}
