/*
 * Packs pages, selected page and both visibility flags into one TutorialState; the suspending
 * invoke operator lets callers write combiner(pages, page, true, false).
 */
package com.dranenix.authenticator.ui.tutorial

class TutorialStateCombiner {

    suspend operator fun invoke(
        pages: Bc.b_2<TutorialPage>,
        selectedPage: TutorialPage,
        actionsVisible: Boolean,
        toolbarVisible: Boolean
    ): TutorialState =
        TutorialState(
            pages = pages,
            selectedPage = selectedPage,
            actionsVisible = actionsVisible,
            toolbarVisible = toolbarVisible
        )
}
