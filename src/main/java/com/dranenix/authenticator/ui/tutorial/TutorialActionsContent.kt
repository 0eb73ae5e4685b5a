/*
 * Renders the bottom action area of the tutorial: a dot indicator sized from state.pages and
 * positioned at state.selectedIndex, followed by a get-started button that calls onNext. The
 * button appears only when actionsVisible is set, the same flag that gates the consent text in
 * TutorialTermsContent.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonWithSize
import app.ui.progress.DotProgressIndicator
import com.dranenix.authenticator.R
import windowsize.EXPANDED_LOWER_BOUND
import windowsize.LocalWindowSizeClass
import windowsize.MEDIUM_INCLUSIVE_MAX

@Composable
internal fun TutorialActionsContent(
        state: TutorialState,
        onNext: () -> Unit
) {

    // Bottom gap under the indicator, in dp, picked from the window height class: 16 for
    // MEDIUM_INCLUSIVE_MAX, 48 for EXPANDED_LOWER_BOUND, and 0 for any other class.
    val verticalAlignment =
        if (LocalWindowSizeClass.current.heightSizeClass == MEDIUM_INCLUSIVE_MAX) {
            16
        } else if (LocalWindowSizeClass.current.heightSizeClass == EXPANDED_LOWER_BOUND) {
            48
        } else {
            0
        }

    DotProgressIndicator(
            count = state.pages.size,
            selectedIndex = state.selectedIndex,
            modifier = Modifier
                    .padding(bottom = verticalAlignment.dp),
            testTag = "tutorial_indicator"
    )

    if (state.actionsVisible) {
        ButtonWithSize(
                label = { Text(text = stringResource(R.string.tutorial_get_started)) },
                onClick = onNext,
                testTag = "get_started_action",
        )
    }
}
