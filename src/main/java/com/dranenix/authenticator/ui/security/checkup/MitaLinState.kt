/*
 * Holds the checkup screen's state. By default the icon shows 0 of 1 actions done, a share of 0,
 * with an empty item list and the scroll and toolbar flags off.
 */
package com.dranenix.authenticator.ui.security.checkup

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MitaLinState(
    val iconState: CheckupIconState = CheckupIconState.ActionNeededState(
        completedActions = 0,
        allActionCount = 1
    ),
    val checkupItems: ImmutableList<CheckupItem> = persistentListOf(),
    val isActionsListScrolled: Boolean = false,
    val isToolbarTitleVisible: Boolean = false
)
