/*
 * Holds one tutorial entry: drawable and title resource IDs, its description lines in order, and a
 * test tag.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class TutorialContentItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val descriptionList: List<TutorialDescriptionItem>,
    val testTag: String
)
