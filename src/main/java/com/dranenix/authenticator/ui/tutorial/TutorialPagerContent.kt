/*
 * Renders one pager page: it looks up the TutorialPage at the pager's index and shows it centered
 * horizontally in a full-width Box at a fixed 546dp height. The index comes from the pager, which
 * is sized to state.pages.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PagerScope.TutorialPagerContent(
        state: TutorialState,
        page: Int
) {
    val tutorialPage = state.pages[page]
    Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
    ) {
        TutorialPageContent(
            tutorialPage,
            Modifier.height(546.dp)
        )
    }
}
