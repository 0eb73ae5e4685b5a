/*
 * Pairs one description string resource with a flag that marks it as a list item.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.annotation.StringRes

internal data class TutorialDescriptionItem(@StringRes val text: Int, val isListItem: Boolean)
