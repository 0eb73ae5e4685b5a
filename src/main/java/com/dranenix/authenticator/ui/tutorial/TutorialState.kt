/*
 * Immutable tutorial screen state: ordered pages, the selected page, and action and toolbar
 * visibility.
 */
package com.dranenix.authenticator.ui.tutorial

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class TutorialState(
        val pages: ImmutableList<TutorialPage> = TutorialPage.entries.toImmutableList()
        , val selectedPage: TutorialPage = TutorialPage.LOCK_LAUNCH
        , val actionsVisible: Boolean = true
        , val toolbarVisible: Boolean = false
) {

    /**
     * Computed per instance, so copy() with a new page keeps it in step; indexOf yields -1 if
     * selectedPage is absent from pages.
     */
    val selectedIndex = pages.indexOf(selectedPage)

}
