/*
 * Draws the top of a tutorial page from info.icon, choosing between two presentations by page.
 * FOLDER_PROMOTION gets the framed TutorialIllustration at a fixed 420dp height with 16dp side
 * padding. Every other page gets a bare Image whose square size follows the window height class.
 * Both use info.testTag to label the image for tests.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.withResourceName
import com.dranenix.authenticator.R
import windowsize.EXPANDED_LOWER_BOUND
import windowsize.LocalWindowSizeClass
import windowsize.MEDIUM_INCLUSIVE_MAX

@Composable
internal fun TutorialPageHeader(
        page: TutorialPage,
        info: TutorialContentItem
) {
    if (page == TutorialPage.FOLDER_PROMOTION) {
        TutorialIllustration(
                modifier = Modifier
                        .height(420.dp)
                        .padding(horizontal = 16.dp),
                painter = painterResource(info.icon),
                text = info.testTag
        )
    } else {
        Image(
                painter = painterResource(info.icon),
                contentDescription = stringResource(R.string.tutorial_illustration_content_description),
                modifier = Modifier
                        .size(
                                when {
                                    // Example: a window whose heightSizeClass equals
                                    // MEDIUM_INCLUSIVE_MAX draws a 160dp icon,
                                    // EXPANDED_LOWER_BOUND gives 180dp, and any other class falls
                                    // through to 120dp.
                                    LocalWindowSizeClass.current.heightSizeClass ==
                                        MEDIUM_INCLUSIVE_MAX -> 160.dp

                                    LocalWindowSizeClass.current.heightSizeClass ==
                                        EXPANDED_LOWER_BOUND -> 180.dp

                                    else -> {
                                        120.dp
                                    }
                                })
                        .withResourceName(info.testTag, "icon")
        )
    }
}
