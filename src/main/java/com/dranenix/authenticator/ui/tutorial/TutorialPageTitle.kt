package com.dranenix.authenticator.ui.tutorial

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.util.withResourceName

/**
 * The title of a tutorial page, in the title style the page layout provides.
 */
@Composable
internal fun TutorialPageTitle(info: TutorialContentItem) {
    Text(
        text = stringResource(info.title),
        modifier = Modifier.withResourceName(info.testTag, "title_text"),
        textAlign = TextAlign.Center,
    )
}
