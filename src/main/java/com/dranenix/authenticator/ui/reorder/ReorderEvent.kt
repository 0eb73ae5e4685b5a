/*
 * One-off signals that the reorder ViewModel sends to its screen.
 */
package com.dranenix.authenticator.ui.reorder

sealed interface ReorderEvent {
    data object HideKeyboard : ReorderEvent
    data object OnReorderCompleted : ReorderEvent
    data class AccountMovedToOthers(val accountName: String) : ReorderEvent
}
