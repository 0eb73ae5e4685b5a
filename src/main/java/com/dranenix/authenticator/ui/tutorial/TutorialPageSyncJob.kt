/*
 * Reports the pager's current page, at start and on every change, to onPageChange as a
 * TutorialPage until cancelled.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun syncTutorialPage(
        pagerState: PagerState,
        onPageChange: (TutorialPage) -> Unit,
        state: TutorialState
) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        onPageChange(state.pages[page])
    }
}
