/*
 * Hosts the horizontal pager that shows one TutorialPage per entry of state.pages, starting at
 * state.selectedIndex, and launches syncTutorialPage to report swipes back through onPageChange.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun TutorialPagerContainer(
        state: TutorialState,
        onPageChange: (TutorialPage) -> Unit
) {
    val pagerState: PagerState = rememberPagerState(
            initialPage = state.selectedIndex,
            pageCount = { state.pages.size }
    )

    HorizontalPager(
            modifier = Modifier.testTag("tutorial_horizontal_pager_container"),
            beyondViewportPageCount = state.pages.size - 1,
            state = pagerState,
            pageContent = { TutorialPagerContent(state, it) }
    )

    // Pager Handler
    LaunchedEffect(pagerState) {
        syncTutorialPage(
                pagerState,
                onPageChange,
                state
        )
    }
}
