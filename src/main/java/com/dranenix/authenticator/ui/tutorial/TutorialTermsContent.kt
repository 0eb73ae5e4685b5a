/*
 * Shows the consent text below the tutorial actions when actionsVisible is set, then always adds a
 * spacer padded by the navigation bar inset so the bottom content stays above the system
 * navigation bar.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.compose2.ConsentText

@Composable
internal fun TutorialTermsContent(
        state: TutorialState,
) {
    if (state.actionsVisible) {
        ConsentText(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .testTag("terms_and_conditions_text")
        )
    }

    Spacer(modifier = Modifier
            .navigationBarsPadding()
    )
}
