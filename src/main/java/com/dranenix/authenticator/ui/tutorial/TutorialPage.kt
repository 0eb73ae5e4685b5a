/*
 * Each page pairs a drawable and a title with its description paragraphs. isListItem marks the
 * paragraphs shown as list entries. testTag names the page for tests, and TutorialPageTitle builds
 * its title's tag from it.
 */
package com.dranenix.authenticator.ui.tutorial

import com.dranenix.authenticator.R

/**
 * The pages of the onboarding tutorial, in the order the pager shows them.
 */
enum class TutorialPage(internal val info: TutorialContentItem) {
    /**
     * A single plain paragraph, not a list entry.
     */
    LOCK_LAUNCH(
        TutorialContentItem(
            icon = R.drawable.tutorial_lock_launch,
            title = R.string.tutorial_lock_launch_title,
            descriptionList = listOf(
                TutorialDescriptionItem(R.string.tutorial_lock_launch_description_1, isListItem = false),
            ),
            testTag = "tutorial_lock_launch",
        )
    ),
    /**
     * The only page whose descriptions are list items, two of them.
     */
    ADD_ACCOUNTS(
        TutorialContentItem(
            icon = R.drawable.tutorial_add_accounts,
            title = R.string.tutorial_add_accounts_title,
            descriptionList = listOf(
                TutorialDescriptionItem(R.string.tutorial_add_accounts_description_1, isListItem = true),
                TutorialDescriptionItem(R.string.tutorial_add_accounts_description_2, isListItem = true),
            ),
            testTag = "tutorial_add_accounts",
        )
    ),
    PUSH_APPROVALS(
        TutorialContentItem(
            icon = R.drawable.tutorial_push_approvals,
            title = R.string.tutorial_push_approvals_title,
            descriptionList = listOf(
                TutorialDescriptionItem(R.string.tutorial_push_approvals_description_1, isListItem = false),
            ),
            testTag = "tutorial_push_approvals",
        )
    ),
    FOLDER_PROMOTION(
        TutorialContentItem(
            icon = R.drawable.tutorial_folder_promotion,
            title = R.string.tutorial_folder_promotion_title,
            descriptionList = listOf(
                TutorialDescriptionItem(R.string.tutorial_folder_promotion_description_1, isListItem = false),
            ),
            testTag = "tutorial_folder_promotion",
        )
    ),
}
