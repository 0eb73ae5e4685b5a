/*
 * One-shot events for the screen; VerifyAuth starts the app lock.
 */
package com.dranenix.authenticator.ui.settings.section.watch

sealed interface WatchSectionEvent {
    data class VerifyAuth(val useOnlyPin: Boolean) : WatchSectionEvent
}
